/*
 * Drives the item-setting master screen: it filters by an owner-company code range, loads matching
 * rows from OW0180ItemSettingMasterServlet into a ten-column table, and opens an edit dialog to
 * add, edit or copy a row, or asks the servlet to delete one. Server calls other than the Excel
 * download build their parameters in the inherited send-value buffer, call request with a servlet
 * name, and read the reply with getResultList or getResult. After an add, copy or edit, only the
 * saved company and subject are fetched again and merged into the table's existing cell vector.
 * The delete, edit and copy buttons start disabled and are then enabled or disabled from the
 * table's row count.
 */
package jp.co.zaltefen.trans.owner.ui;

import com.klg.jclass.table.TableDataModel;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.io.IOException;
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
import jp.co.zaltefen.trans.common.gui.message.FocusButton;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * <br>
 * [機 能 説 明]項目設定マスタPanelコントローラ
 */
public class OW0180ItemSettingMasterPanelCtrl extends TPanelCtrlBase {

    /** 処理サーブレット */
    private static final String TRAGET_SERVLET = "OW0180ItemSettingMasterServlet";

    /** insert区分 */
    private static int INSERT_KBN = 0;

    /** update区分 */
    private static int UPD_KBN = 1;

    /** 名称検索処理サーブレット */
    private static final String FINDNM_SERVLET = "CodeNameRefServlet";

    /** 画面 */
    private OW0180ItemSettingMasterPanel panel;

    /**
     * 初期化
     */
    public OW0180ItemSettingMasterPanelCtrl() {
        try {
            // The panel is given this controller so its buttons and fields can call back into it;
            // the three row buttons start disabled until a search or a change enables them.
            panel = new OW0180ItemSettingMasterPanel(this);
            // ボタン非活性
            lockBtn();
        } catch (Exception e) {
            // If creating the panel throws, panel is still null when it is passed to the error
            // handler.
            errorHandler(panel, e, "E00010");
        }
    }

    @Override
    public TPanelBusiness getPanel() {
        return panel;
    }

    /**
     * 画面クローズチェック<br>
     * @return true:クローズ可
     */
    boolean disposePanel() {
        // Closing is refused only when a search or list-output flag is set on the panel and the
        // company range fails checkPanel, which also shows its warning and moves focus; with
        // neither flag set the range is not checked.
        if (panel.isSearch && (!checkPanel())) {
            return false;
        }
        if (panel.isListOutput && (!checkPanel())) {
            return false;
        }
        return true;
    }

    /**
     * パネルのチェック
     */
    boolean checkPanel() {
        // The begin and end owner-company codes are compared with Util.isSmallerThen; when it
        // returns false a warning is shown, focus goes to the begin field, and callers such as
        // find and outptExcel stop before any server request.
        if (!Util.isSmallerThen(panel.ctrlBeginOwnerCompany.getValue(), panel.ctrlEndOwnerCompany.getValue())) {

            super.showMessage(panel, "W00036", "C00827");
            // 開始：が終了：よりも大きい
            panel.ctrlBeginOwnerCompany.requestTextFocus();

            return false;
        }

        return true;
    }

    /**
     * 新規
     */
    void insert() {
        try {

            // 編集ダイアログ
            OW0180EditDisplayDialogCtrl dialog = new OW0180EditDisplayDialogCtrl(panel.getParentFrame(), "C01698");
            // IS_INSERT is set and the dialog is given null values, so it opens as a blank
            // new-record form; copy differs by passing a filled map.
            dialog.IS_INSERT = true;
            dialog.lockBtn();
            dialog.setValues(null);
            dialog.show();
            // Cancelling the dialog leaves the table and the button states untouched.
            if (!dialog.isSettle()) {
                return;
            }
            // Buttons are disabled before the reload; modifySpreadRow enables them again only when
            // the table ends with at least one row, and if it throws they stay disabled.
            lockBtn();
            // The company and subject codes the dialog saved are the keys used to fetch just that
            // record back from the servlet.
            String compCode = dialog.getDataList().get("kaiCode").toString();
            String subjectCode = dialog.getDataList().get("subjectCode").toString();
            // 登録成功後のスプレッド再表示
            modifySpreadRow(compCode, subjectCode, INSERT_KBN);

        } catch (Exception e) {
            lockBtn();
            errorHandler(panel, e, "W00083");
        }
    }

    /**
     * 編集
     */
    void update() {
        try {

            // 編集ダイアログ
            OW0180EditDisplayDialogCtrl dialog = new OW0180EditDisplayDialogCtrl(panel.getParentFrame(), "C00977");
            // スプレッド上選択行
            int nomRow = panel.ssJournal.getCurrentRow();
            // The ten table columns hold code/name pairs in a fixed order (company, subject,
            // account item, sub item, breakdown item), and the map keys follow that order so the
            // dialog can prefill every field from the selected row.
            TableDataModel model = panel.ssJournal.getDataSource();
            // 一覧のデータ情報を取得
            Map<String, Object> map = new TreeMap<String, Object>();
            map.put("kaiCode", model.getTableDataItem(nomRow, 0));
            map.put("kaiName", model.getTableDataItem(nomRow, 1));
            map.put("subjectCode", model.getTableDataItem(nomRow, 2));
            map.put("subjectName", model.getTableDataItem(nomRow, 3));
            map.put("kmkCode", model.getTableDataItem(nomRow, 4));
            map.put("kmkName", model.getTableDataItem(nomRow, 5));
            map.put("hkmCode", model.getTableDataItem(nomRow, 6));
            map.put("hkmName", model.getTableDataItem(nomRow, 7));
            map.put("ukmCode", model.getTableDataItem(nomRow, 8));
            map.put("ukmName", model.getTableDataItem(nomRow, 9));
            // With flag update and IS_INSERT false the dialog edits the existing record; after
            // saving, the row at the current index is replaced instead of appended.
            map.put("flag", "update");
            dialog.IS_INSERT = false;
            dialog.setValues(map);
            dialog.show();
            if (!dialog.isSettle()) {
                return;
            }
            // 更新成功後のスプレッド再表示
            String compCode = dialog.getDataList().get("kaiCode").toString();
            String subjectCode = dialog.getDataList().get("subjectCode").toString();
            modifySpreadRow(compCode, subjectCode, UPD_KBN);

        } catch (Exception e) {
            errorHandler(panel, e, "E00009");
        }
    }

    /**
     * 複写
     */
    public void copy() {
        try {

            // 編集ダイアログ
            OW0180EditDisplayDialogCtrl dialog = new OW0180EditDisplayDialogCtrl(panel.getParentFrame(), "C01738");
            // スプレッド上選択行
            int nomRow = panel.ssJournal.getCurrentRow();
            TableDataModel model = panel.ssJournal.getDataSource();
            // 一覧のデータ情報を取得
            Map<String, Object> map = new TreeMap<String, Object>();
            map.put("kaiCode", model.getTableDataItem(nomRow, 0));
            map.put("kaiName", model.getTableDataItem(nomRow, 1));
            map.put("subjectCode", model.getTableDataItem(nomRow, 2));
            map.put("subjectName", model.getTableDataItem(nomRow, 3));
            map.put("kmkCode", model.getTableDataItem(nomRow, 4));
            map.put("kmkName", model.getTableDataItem(nomRow, 5));
            map.put("hkmCode", model.getTableDataItem(nomRow, 6));
            map.put("hkmName", model.getTableDataItem(nomRow, 7));
            map.put("ukmCode", model.getTableDataItem(nomRow, 8));
            map.put("ukmName", model.getTableDataItem(nomRow, 9));
            // Copy reuses the selected row's values but marks the dialog as an insert, so the
            // saved record is fetched back and appended to the end of the table rather than
            // replacing the source row.
            map.put("flag", "insert");
            dialog.IS_INSERT = true;
            dialog.setValues(map);
            dialog.show();

            if (!dialog.isSettle()) {
                return;
            }
            // 登録成功後のスプレッド再表示
            String compCode = dialog.getDataList().get("kaiCode").toString();
            String subjectCode = dialog.getDataList().get("subjectCode").toString();
            modifySpreadRow(compCode, subjectCode, INSERT_KBN);

        } catch (Exception e) {
            errorHandler(panel, e, "E00009");
        }
    }

    /**
     * スプレッドに追加更新した該当行の表示
     * @param compCode 会社コード
     * @param subjectCode 科目コード
     * @param updKbn 登録区分(insertorupdate)
     * @throws TRequestException
     * @throws IOException
     */
    private void modifySpreadRow(String compCode, String subjectCode, int updKbn) throws TRequestException, IOException {

        // setModifyCell returns the table's own cell vector with the fetched record already
        // appended or substituted, so setDataList below re-applies the same vector with its new
        // size.
        Vector<Vector> cells = setModifyCell(compCode, subjectCode, updKbn);
        TTable ssPanelSpread = panel.ssJournal;
        // スプレッド上選択行
        int row = ssPanelSpread.getCurrentRow();
        // The current row was read before this call because setDataList moves the selection and
        // current cell to row 0, which would lose the index of the edited row.
        setDataList(cells);
        if (cells.size() == 0) {
            // An empty result uses the same selection arguments as the empty case in
            // deleteSpreadRow.
            ssPanelSpread.setRowSelection(-999, 0);
        } else {
            if (updKbn == INSERT_KBN) {
                // After an insert the new row is last: with four rows before, cells has five,
                // lastRow is 4 and the scroll value is 4 times the pixel height of the previously
                // current row, for example 80 with 20-pixel rows. A single row needs no scrolling
                // and row 0 is selected.
                if (cells.size() != 1) {
                    // スプレッドの末尾に遷移する
                    int lastRow = cells.size() - 1;
                    selectSpreadRow(lastRow);
                    ssPanelSpread.getVertSB().setValue(lastRow * ssPanelSpread.getPixelHeight(row));
                } else {
                    // スプレッドの先頭行に遷移する
                    selectSpreadRow(0);
                }
            } else if (updKbn == UPD_KBN) {
                // 更新した行に遷移する
                selectSpreadRow(row);
                // The edited row keeps its index, so it is reselected and scrolled to by its index
                // times the row height.
                ssPanelSpread.getVertSB().setValue(row * ssPanelSpread.getPixelHeight(row));
            }
            // Horizontal scrolling returns to the first column whenever at least one row remains.
            ssPanelSpread.getHorizSB().setValue(0);
        }

        // The row-count test enables the delete, edit and copy buttons only when the table holds
        // at least one row.
        lockBtn(panel.ssJournal.getDataSource().getNumRows() != 0);
    }

    /**
     * 追加、更新した該当行のデータ設定
     * @param compCode 会社コード
     * @param subjectCode 科目コード
     * @param updKbn 登録区分(insert or update)
     * @return 一覧データ
     * @throws IOException
     * @throws TRequestException
     */
    private Vector<Vector> setModifyCell(String compCode, String subjectCode, int updKbn) throws IOException,
        TRequestException {

        String kaiCode;
        // The login user's company code goes with the find request, while begin and end are both
        // set to the saved company so the range covers just that company, narrowed further by
        // subject code.
        kaiCode = super.getLoginUserCompanyCode();
        super.addSendValues("flag", "find");
        super.addSendValues("kaiCode", kaiCode);
        super.addSendValues("beginKaiCode", compCode);
        super.addSendValues("endKaiCode", compCode);
        super.addSendValues("subjectCode", subjectCode);

        // A failed request becomes a TRequestException, which the calling insert, update or copy
        // catches and reports.
        if (!request(TRAGET_SERVLET)) {
            throw new TRequestException();
        }

        // These are the table's live cells, so the add or set below changes the displayed data
        // before setDataList applies it again.
        JCVectorDataSource modifyDs = (JCVectorDataSource) panel.ssJournal.getDataSource();
        Vector<Vector> cells = modifyDs.getCells();
        Iterator recordIte = getResultList().iterator();

        // No matching record only shows a warning; processing continues and the row vector added
        // below stays empty.
        if (!recordIte.hasNext()) {
            showMessage(panel, "W00100", "");
        }

        // 列配列作成
        Vector<String> colum = new Vector<String>();
        int row = 0;
        while (recordIte.hasNext()) {
            List record = (List) recordIte.next();
            Iterator dataIte = record.iterator();
            // One row vector is created before the loop and resized to ten slots for each record,
            // so every record writes into the same vector and the one added or set afterwards
            // holds the fields of the last record read; a short record leaves later slots
            // unchanged.
            colum.setSize(10);
            // 行
            if (dataIte.hasNext()) {
                // 会社コード
                colum.set(0, (String) dataIte.next());
            }

            if (dataIte.hasNext()) {
                // 会社名称
                colum.set(1, (String) dataIte.next());

            }

            if (dataIte.hasNext()) {
                // 科目コード
                colum.set(2, (String) dataIte.next());

            }

            if (dataIte.hasNext()) {
                // 科目名称
                colum.set(3, (String) dataIte.next());

            }

            if (dataIte.hasNext()) {
                // 勘定科目コード
                colum.set(4, (String) dataIte.next());

            }

            if (dataIte.hasNext()) {
                // 勘定科目名称
                colum.set(5, (String) dataIte.next());

            }

            if (dataIte.hasNext()) {
                // 補助科目コード
                colum.set(6, (String) dataIte.next());

            }

            if (dataIte.hasNext()) {
                // 補助科目名称
                colum.set(7, (String) dataIte.next());

            }

            if (dataIte.hasNext()) {
                // 内訳科目コード
                colum.set(8, (String) dataIte.next());

            }

            if (dataIte.hasNext()) {
                // 内訳科目名称
                colum.set(9, (String) dataIte.next());

            }

            row++;
        }

        // An insert appends the row at the end; an update overwrites the element at the table's
        // current row, which is still the user's selection because the table has not been reset
        // yet.
        if (updKbn == INSERT_KBN) {
            cells.add(cells.size(), colum);
        } else if (updKbn == UPD_KBN) {
            cells.set(panel.ssJournal.getCurrentRow(), colum);
        }

        return cells;
    }

    /**
     * 会社コード検索ボタンクリック後処理
     * @param bfield 会社コード
     */
    void doKaiCodeSearch(TButtonField bfield) {
        try {

            String findType = "T_KAICODE";
            String kaiCode = "";
            String optParam1 = "";
            String optParam2 = "";
            String startCode = "";
            String endCode = "";

            // 開始会社コード
            if (bfield == panel.ctrlBeginOwnerCompany) {
                // Searching from the begin field leaves the lower bound open and limits the list
                // by the end field's value; searching from the end field does the reverse. For
                // example, with 200 in the end field, the begin-field search passes an empty start
                // code and 200 as end code.
                startCode = "";
                endCode = panel.ctrlEndOwnerCompany.getValue();
            } else {
                // 終了会社コード
                startCode = panel.ctrlBeginOwnerCompany.getValue();
                endCode = "";
            }

            // The dialog receives the find type with the bounded start and end codes; the company
            // and option parameters are empty strings.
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

            // On confirmation the first element of the selected info becomes the field's code and
            // the second its notice text; on cancel the field keeps its value.
            if (dialog.isSettle()) {
                String[] info = dialog.getSelectedInfo();
                bfield.setValue(info[0]);
                bfield.setNoticeValue(info[1]);
            }

            // Focus returns to the text of whichever field launched the search, whether or not a
            // value was picked.
            if (bfield == panel.ctrlBeginOwnerCompany) {
                panel.ctrlBeginOwnerCompany.requestTextFocus();
            } else {
                panel.ctrlEndOwnerCompany.requestTextFocus();
            }

        } catch (Exception e) {
            errorHandler(panel, e, "E00009");
        }

    }

    /**
     * 削除
     */
    void delete() {
        try {
            // The confirmation defaults to the No button, and declining ends before any request is
            // sent.
            if (!showConfirmMessage(panel, FocusButton.NO, "Q00007")) {
                return;
            }
            // スプレッド上選択行
            int nomRow = panel.ssJournal.getCurrentRow();
            TableDataModel model = panel.ssJournal.getDataSource();
            // The delete key is built from the code columns 0, 2, 4, 6 and 8; the name columns are
            // not sent.
            String kaiCode = (String) model.getTableDataItem(nomRow, 0);
            String subjectCode = (String) model.getTableDataItem(nomRow, 2);
            String kmkCode = (String) model.getTableDataItem(nomRow, 4);
            String hkmCode = (String) model.getTableDataItem(nomRow, 6);
            String ukmCode = (String) model.getTableDataItem(nomRow, 8);
            super.clearSendValues();
            super.addSendValues("flag", "delete");
            super.addSendValues("kaiCode", kaiCode);
            super.addSendValues("subjectCode", subjectCode);
            super.addSendValues("kmkCode", kmkCode);
            super.addSendValues("hkmCode", hkmCode);
            super.addSendValues("ukmCode", ukmCode);
            // On a failed request the server error is shown and the table row is kept; the row is
            // removed locally only after a successful request.
            if (!super.request(TRAGET_SERVLET)) {
                // エラーメッセージ表示
                errorHandler(panel);
                return;
            }

            deleteSpreadRow();

        } catch (IOException e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }

    }

    /**
     * スプレッドの選択行を削除
     */
    private void deleteSpreadRow() {
        // スプレッド上選択行
        int row = panel.ssJournal.getCurrentRow();
        JCVectorDataSource deleteDs = (JCVectorDataSource) panel.ssJournal.getDataSource();
        Vector<Vector> cells = deleteDs.getCells();
        // Vector.remove(Object) deletes the first row equal to the selected one, which is the
        // selected row itself unless an earlier row has identical contents.
        Vector rowData = cells.get(row);
        cells.remove(rowData);

        // The shortened vector is set back with the new row count and reassigned so the table
        // redraws with one row fewer.
        deleteDs.setCells(cells);
        deleteDs.setNumRows(cells.size());
        panel.ssJournal.setDataSource(deleteDs);

        // After a delete the selection moves to the first row and both scroll bars return to the
        // start.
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
     * 削除ボタン、編集ボタン、複写ボタンの制御
     * @param bLock
     */
    private void lockBtn(boolean bLock) {
        // bLock true enables the three row buttons and false disables them, whereas the
        // parameterless lockBtn always disables them.
        panel.btnDelete.setEnabled(bLock);
        panel.btnEdit.setEnabled(bLock);
        panel.btnCopy.setEnabled(bLock);
    }

    /**
     * 指定行を選択状態にする
     * @param row 行番号
     */
    private void selectSpreadRow(int row) {
        // Selection and current cell both move to column 0 of the given row so the edit, copy and
        // delete handlers read that row through getCurrentRow.
        panel.ssJournal.setRowSelection(row, row);
        panel.ssJournal.setCurrentCell(row, 0);
    }

    /**
     * 表示
     */
    void find() {
        try {

            // チェック
            if (!checkPanel()) {
                // An invalid company range stops the search before any request, keeping the
                // current list.
                return;
            }
            reflesh();
            // ボタン活性
            unlockBtn();

            // reflesh has already set the buttons; they are enabled here unconditionally and
            // disabled again with a warning when the table is empty. When the request failed,
            // reflesh kept the previous rows, so this check counts the old rows.
            if (panel.ssJournal.getDataSource().getNumRows() != 0) {
                // データあり
                return;
            }
            lockBtn();
            super.showMessage(panel, "W00100");
        } catch (IOException e) {
            lockBtn();
            errorHandler(panel, e, "W00083");
        }
    }

    /**
     * 削除ボタン、編集ボタン、複写ボタンの非活性化
     */
    private void lockBtn() {
        panel.btnDelete.setEnabled(false);
        panel.btnEdit.setEnabled(false);
        panel.btnCopy.setEnabled(false);
    }

    /**
     * 削除ボタン、編集ボタン、複写ボタンの活性化
     */
    void unlockBtn() {
        panel.btnDelete.setEnabled(true);
        panel.btnEdit.setEnabled(true);
        panel.btnCopy.setEnabled(true);
    }

    /**
     * 最新のデータに更新
     * @throws IOException
     */
    private void reflesh() throws IOException {
        Vector cells = getDataList();
        // A null list means the request failed and getDataList has already reported it, so the
        // table keeps its previous contents.
        if (cells == null) {
            return;
        }
        setDataList(cells);

        if (panel.ssJournal.getDataSource().getNumRows() == 0) {

            lockBtn();

        } else {

            unlockBtn();
        }
    }

    /**
     * EXCEL出力
     */
    void outptExcel() {
        try {
            // The same range check as find guards the download, and the user must then confirm
            // before anything is sent.
            if (!checkPanel()) {
                return;
            }

            // EXCEL出力
            if (!showConfirmMessage(panel, "Q00011")) {
                return;
            }
            panel.ctrlBeginOwnerCompany.getField().requestFocus();
            // Codes are trimmed before going into the download parameters, which use flag report
            // and the same servlet as the search.
            String beginKaiCode = panel.ctrlBeginOwnerCompany.getValue().trim();
            String endKaiCode = panel.ctrlEndOwnerCompany.getValue().trim();
            Map<String, Object> mapUrl = new HashMap<String, Object>();
            mapUrl.put("flag", "report");
            mapUrl.put("beginKaiCode", beginKaiCode);
            mapUrl.put("endKaiCode", endKaiCode);
            download(panel, TRAGET_SERVLET, mapUrl);
        } catch (Exception e) {
            errorHandler(panel, e, "E00009");
        }
    }

    /**
     * 検索した結果を取得する
     * @return 一覧データ
     * @throws IOException
     */
    private Vector getDataList() throws IOException {
        String kaiCode;
        String beginKaiCode;
        String endKaiCode;
        kaiCode = super.getLoginUserCompanyCode();
        beginKaiCode = panel.ctrlBeginOwnerCompany.getValue();
        endKaiCode = panel.ctrlEndOwnerCompany.getValue();
        super.clearSendValues();
        if (beginKaiCode != null && beginKaiCode != "") {
            beginKaiCode = beginKaiCode.trim();
        }
        if (endKaiCode != null && endKaiCode != "") {
            endKaiCode = endKaiCode.trim();
        }
        super.addSendValues("flag", "find");
        super.addSendValues("kaiCode", kaiCode);// ログインユーザーの会社コード
        super.addSendValues("beginKaiCode", beginKaiCode);
        super.addSendValues("endKaiCode", endKaiCode);
        // On failure errorHandler reports the server error, and the null return tells reflesh to
        // leave the table alone.
        boolean rt = super.request(TRAGET_SERVLET);
        if (!rt) {
            // エラーメッセージ表示
            errorHandler(panel);
            return null;
        }

        Vector<Vector> cells = new Vector<Vector>();
        Iterator recordIte = super.getResultList().iterator();

        int row = 0;
        while (recordIte.hasNext()) {
            List record = (List) recordIte.next();
            Iterator dataIte = record.iterator();
            // 列配列作成
            Vector<String> colum = new Vector<String>();
            // setSize(10) fills all ten slots with null first, so a record with fewer fields, say
            // six, leaves slots 6 to 9 null instead of shortening the row; each field is cast to
            // String.
            colum.setSize(10);
            // 行
            if (dataIte.hasNext()) {
                // 会社コード
                colum.set(0, (String) dataIte.next());
            }

            if (dataIte.hasNext()) {
                // 会社名称
                colum.set(1, (String) dataIte.next());

            }

            if (dataIte.hasNext()) {
                // 科目コード
                colum.set(2, (String) dataIte.next());

            }

            if (dataIte.hasNext()) {
                // 科目名称
                colum.set(3, (String) dataIte.next());

            }

            if (dataIte.hasNext()) {
                // 勘定科目コード
                colum.set(4, (String) dataIte.next());

            }

            if (dataIte.hasNext()) {
                // 勘定科目名称
                colum.set(5, (String) dataIte.next());

            }

            if (dataIte.hasNext()) {
                // 補助科目コード
                colum.set(6, (String) dataIte.next());

            }

            if (dataIte.hasNext()) {
                // 補助科目名称
                colum.set(7, (String) dataIte.next());

            }

            if (dataIte.hasNext()) {
                // 内訳科目コード
                colum.set(8, (String) dataIte.next());

            }

            if (dataIte.hasNext()) {
                // 内訳科目名称
                colum.set(9, (String) dataIte.next());

            }
            cells.add(row, colum);
            row++;
        }
        return cells;
    }

    /**
     * 会社コードフォーカス消失
     * @param bfield
     * @return 常にtrue
     */
    boolean doKaiCodelostFocus(TButtonField bfield) {
        try {
            // The shown name is cleared first, so an empty code or a failed lookup never leaves
            // the previous company's name beside the field.
            bfield.setNoticeValue("");

            String code = bfield.getValue();

            // An empty code skips the lookup; otherwise the code-name servlet is asked for the
            // name of this company code.
            if (!Util.isNullOrEmpty(code)) {
                // 会社コードから会社名称を検索
                clearSendValues();
                addSendValues("flag", "findName"); // findName
                addSendValues("findType", "T_KAICODE"); // 検索名TYPE

                addSendValues("code", code); // コード
                addSendValues("kaiCode", "");
                addSendValues("optParam1", "");
                addSendValues("optParam2", "");

                // サーブレット処理要求
                boolean success = request(FINDNM_SERVLET);

                if (success) {
                    // 検索結果取得
                    Map map = getResult();

                    // The name is the result map's key entry, passed through Util.avoidNull before
                    // it is shown.
                    bfield.setNoticeValue(Util.avoidNull(map.get("key")));

                }
            }
        } catch (IOException e) {
            errorHandler(panel, e, "E00009");
        }
        // True is returned even when the lookup fails or throws, so leaving the field is never
        // blocked.
        return true;
    }

    /**
     * スプレッドシートにデータを埋め込む
     *
     * @param cells
     */
    void setDataList(Vector cells) {
        // Every reload goes through the panel's shared data source: cells, row count and a fixed
        // ten columns are set, then the source is reassigned to the table.
        panel.ds.setCells(cells);
        panel.ds.setNumRows(cells.size());
        panel.ds.setNumColumns(10);
        panel.ssJournal.setDataSource(panel.ds);
        // Selecting row 0 resets the current row, which is why modifySpreadRow reads the edited
        // row's index before calling this.
        panel.ssJournal.setRowSelection(0, 0);
        panel.ssJournal.setCurrentCell(0, 0);
    }

}
