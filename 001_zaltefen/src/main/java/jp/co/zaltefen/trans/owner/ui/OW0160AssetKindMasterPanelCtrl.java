/*
 * Drives the asset-kind master screen: it fills the panel's table from
 * OW0160AssetKindMasterServlet for a range of owner company codes, and lets the user add, edit,
 * copy, delete and export rows. A search runs checkPanel, then getDataList turns each result
 * record into a row Vector, mapping column 6 to a word and formatting columns 10 and 11, and
 * setDataList loads the rows into panel.ds. New, edit and copy open OW0160EditDisplayDialogCtrl;
 * once the dialog is settled, only the saved record is fetched again and is either appended or
 * written over the current row. Request parameters pile up in the base class between
 * clearSendValues calls. viewNum and the table's row count decide which row buttons are enabled.
 */
package jp.co.zaltefen.trans.owner.ui;

import com.klg.jclass.table.TableDataModel;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.io.IOException;
import java.util.Date;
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
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 資産区分マスター
 */
public class OW0160AssetKindMasterPanelCtrl extends TPanelCtrlBase {

    /** プログラムＩＤ */
    private static final String PROGRAM_ID = "OW0160";

    /** 新規分岐 */
    private static int INSERT_KBN = 0;

    /** 編集分岐 */
    private static int UPD_KBN = 1;

    /** リクエストサーブレット */
    private static final String TRAGET_SERVLET = "OW0160AssetKindMasterServlet";

    /** リクエストサーブレット */
    private static final String FINDNM_SERVLET = "CodeNameRefServlet";

    /** パネル */
    private OW0160AssetKindMasterPanel panel;

    /** セルデータ */
    protected Vector<Vector> cells = new Vector<Vector>();

    /** データの件数 */
    protected int viewNum = 0;

    /**
     * コンストラクター
     */
    public OW0160AssetKindMasterPanelCtrl() {

        try {
            // The panel is built with this controller. Delete, edit and copy start disabled
            // because no row exists until a search fills the table.
            panel = new OW0160AssetKindMasterPanel(this);

            lockBtn(false);
        } catch (Exception e) {
            errorHandler(panel, e, "E00010");
        }
    }

    /**
     * TPanelBusinessの実体を返す
     *
     * @return TPanelBusiness
     */
    public TPanelBusiness getPanel() {
        return panel;
    }

    /**
     * 新規ボタン押下時、ダイアログ表示
     */
    void insert() {
        try {

            // A null value map opens the dialog empty. The two key fields the dialog returns are
            // then used to fetch only the saved record.
            OW0160EditDisplayDialogCtrl dialog = new OW0160EditDisplayDialogCtrl(panel.getParentFrame(), "C01698");
            dialog.setValues(null);
            dialog.show();
            // Cancelling restores the buttons and leaves the table untouched.
            if (!dialog.isSettle()) {
                unlockBtn();
                return;
            }

            String kaiCode = dialog.getDataList().get("kaiCode").toString();
            String assetKind = dialog.getDataList().get("assetKind").toString();

            modifySpreadRow(kaiCode, assetKind, INSERT_KBN);

        } catch (Exception e) {
            unlockBtn();

            errorHandler(panel, e, "W00083");
        }
    }

    /**
     * ボタンのロックを解除
     */
    void unlockBtn() {
        panel.btnNew.setEnabled(true); // 新規
        panel.btnSeach.setEnabled(true); // 表示
        panel.btnListOutput.setEnabled(true); // Excel出力

        // viewNum changes only in getDataList, so after an insert or delete it still holds the
        // count from the last search. modifySpreadRow and deleteSpreadRow set the three row
        // buttons through lockBtn from the actual row count.
        boolean existData = viewNum > 0;

        panel.btnDelete.setEnabled(existData); // 削除
        panel.btnEdit.setEnabled(existData); // 編集
        panel.btnCopy.setEnabled(existData); // 複写
    }

    /**
     * 編集ボタン押下時、ダイアログ表示
     */
    void update() {
        try {

            OW0160EditDisplayDialogCtrl dialog = new OW0160EditDisplayDialogCtrl(panel.getParentFrame(), "C00977");
            // The twelve columns read below are in the order getDataList builds them. Column 6
            // therefore holds the display word, not the raw 1 or 0.
            int nomRow = panel.ssJournal.getCurrentRow(); // 現在位置
            TableDataModel model = panel.ssJournal.getDataSource();

            Map<String, Object> map = new TreeMap<String, Object>();
            map.put("kaiCode", model.getTableDataItem(nomRow, 0));
            map.put("kaiName_s", model.getTableDataItem(nomRow, 1));
            map.put("assetKind", model.getTableDataItem(nomRow, 2));
            map.put("assetKind_Name", model.getTableDataItem(nomRow, 3));
            map.put("assetKind_Names", model.getTableDataItem(nomRow, 4));
            map.put("assetKind_Namek", model.getTableDataItem(nomRow, 5));
            map.put("beginCost", model.getTableDataItem(nomRow, 6));
            map.put("bookName", model.getTableDataItem(nomRow, 7));
            map.put("prorateCode", model.getTableDataItem(nomRow, 8));
            map.put("deprMethod", model.getTableDataItem(nomRow, 9));
            map.put("deprLimRate", model.getTableDataItem(nomRow, 10));
            map.put("salvageRate", model.getTableDataItem(nomRow, 11));
            // udpDate is stamped with the time the dialog opens, together with program and user
            // IDs. The flag tells the dialog this is an update.
            map.put("udpDate", DateUtil.toYMDHMSString(new java.util.Date()));
            map.put("prgID", "OW0160");
            map.put("usrID", getLoginUserID());
            map.put("flag", "update");

            dialog.setValues(map);
            dialog.show();
            if (!dialog.isSettle()) {

                unlockBtn();
                return;
            }

            String kaiCode = dialog.getDataList().get("kaiCode").toString();
            String assetKind = dialog.getDataList().get("assetKind").toString();

            // UPD_KBN makes setModifyCell overwrite the row at the current cursor position with
            // the re-fetched record.
            modifySpreadRow(kaiCode, assetKind, UPD_KBN);

        } catch (Exception e) {
            unlockBtn();

            errorHandler(panel, e, "E00009");
        }
    }

    /**
     * 複写ボタン押下時、ダイアログ表示
     */
    public void copy() {

        try {

            OW0160EditDisplayDialogCtrl dialog = new OW0160EditDisplayDialogCtrl(panel.getParentFrame(), "C01738");
            int nomRow = panel.ssJournal.getCurrentRow(); // 現在位置
            TableDataModel model = panel.ssJournal.getDataSource();

            Map<String, Object> map = new TreeMap<String, Object>();
            map.put("kaiCode", model.getTableDataItem(nomRow, 0));
            map.put("kaiName_s", model.getTableDataItem(nomRow, 1));
            map.put("assetKind", model.getTableDataItem(nomRow, 2));
            map.put("assetKind_Name", model.getTableDataItem(nomRow, 3));
            map.put("assetKind_Names", model.getTableDataItem(nomRow, 4));
            map.put("assetKind_Namek", model.getTableDataItem(nomRow, 5));
            map.put("beginCost", model.getTableDataItem(nomRow, 6));
            map.put("bookName", model.getTableDataItem(nomRow, 7));
            map.put("prorateCode", model.getTableDataItem(nomRow, 8));
            map.put("deprMethod", model.getTableDataItem(nomRow, 9));
            map.put("deprLimRate", model.getTableDataItem(nomRow, 10));
            map.put("salvageRate", model.getTableDataItem(nomRow, 11));
            // Takes the same row snapshot as update, but inpDate is set to now, udpDate is cleared
            // and flag is insert. The dialog therefore saves a new record seeded from the selected
            // one.
            map.put("inpDate", DateUtil.toYMDHMSString(new java.util.Date()));
            map.put("udpDate", null);
            map.put("prgID", "OW0160");
            map.put("usrID", getLoginUserID());
            map.put("flag", "insert");

            dialog.setValues(map);
            dialog.show();
            if (!dialog.isSettle()) {

                unlockBtn();
                return;
            }

            String kaiCode = dialog.getDataList().get("kaiCode").toString();
            String assetKind = dialog.getDataList().get("assetKind").toString();

            // INSERT_KBN appends the re-fetched record as a new last row; the source row is not
            // replaced.
            modifySpreadRow(kaiCode, assetKind, INSERT_KBN);

        } catch (Exception e) {
            unlockBtn();

            errorHandler(panel, e, "E00009");
        }
    }

    /**
     * 新規ボタン/編集ボタンを押下後、Spreadを更新
     *
     * @param kaiCode
     * @param assetKind
     * @param updKbn
     * @throws TRequestException
     * @throws IOException
     */
    private void modifySpreadRow(String kaiCode, String assetKind, int updKbn) throws TRequestException, IOException {

        // データベース→Spread
        Vector<Vector> cells1 = setModifyCell(kaiCode, assetKind, updKbn);
        TTable ssPanelSpread = panel.ssJournal;

        // 現在のRow
        int row = ssPanelSpread.getCurrentRow();

        // The current row is read before this call because setDataList moves the current cell to
        // (0,0). The update branch needs the old position to reselect the edited row.
        setDataList(cells1);

        if (cells1.size() == 0) {
            ssPanelSpread.setRowSelection(-999, 0);
        } else {
            if (updKbn == INSERT_KBN) {
                if (cells1.size() != 1) {

                    // After an insert the new row is last. For example, with 5 rows lastRow is 4,
                    // and with a row height of 20 pixels the vertical scroll bar is set to 80. The
                    // height of the old current row is used for every row.
                    int lastRow = cells1.size() - 1;
                    selectSpreadRow(lastRow);

                    ssPanelSpread.getVertSB().setValue(lastRow * ssPanelSpread.getPixelHeight(row));
                } else {
                    // With a single row, row 0 is selected and the vertical scroll bar is not
                    // moved.
                    selectSpreadRow(0);
                }
            } else if (updKbn == UPD_KBN) {
                selectSpreadRow(row);

                // 更新の場合
                ssPanelSpread.getVertSB().setValue(row * ssPanelSpread.getPixelHeight(row));
            }

            // Every non-empty case scrolls back to the first column.
            ssPanelSpread.getHorizSB().setValue(0);
        }

        // The table's row count, not viewNum, decides whether delete, edit and copy are enabled.
        lockBtn(panel.ssJournal.getDataSource().getNumRows() != 0);
    }

    /**
     * 複写・新規・編集後、セルデータをセット
     *
     * @param kaiCode
     * @param assetKind
     * @param updKbn
     * @return Vector<Vector>
     * @throws IOException
     * @throws TRequestException
     */
    private Vector<Vector> setModifyCell(String kaiCode, String assetKind, int updKbn) throws IOException,
        TRequestException {

        // Reuses the find request with both begin and end company set to kaiCode, plus the asset
        // kind, to narrow the servlet's result to the saved record.
        super.addSendValues("flag", "find");
        super.addSendValues("beginKaiCode", kaiCode);
        super.addSendValues("endKaiCode", kaiCode);
        super.addSendValues("assetKind", assetKind);

        // A failed request throws TRequestException. The calling insert, update or copy handler
        // catches it and reports it.
        if (!request(TRAGET_SERVLET)) {
            throw new TRequestException();
        }

        JCVectorDataSource modifyDs = (JCVectorDataSource) panel.ssJournal.getDataSource();
        // This vector gets the new row added or set at the end and is returned for setDataList to
        // reload.
        Vector<Vector> cells1 = modifyDs.getCells();

        Iterator recordIte = getResultList().iterator();
        List rcdList;
        Iterator dataIte;

        // An empty result shows warning W00100, and the loop below then adds nothing to colum.
        if (!recordIte.hasNext()) {
            showMessage(panel, "W00100", "");
        }

        // Every record feeds this one vector, which becomes a single table row.
        Vector<String> colum = new Vector<String>();

        int row = 0, column;

        while (recordIte.hasNext()) {
            rcdList = (List) recordIte.next();
            dataIte = rcdList.iterator();

            column = 0;
            // List(Web)→Vector
            while (dataIte.hasNext()) {
                // A 1 in column 6 becomes word C01276 and a 0 becomes word C01279. Any other
                // integer adds nothing at that position, and non-numeric text makes parseInt throw
                // NumberFormatException.
                if (column == 6) {
                    int intTemp = Integer.parseInt((String) dataIte.next());

                    if (intTemp == 1) {
                        colum.add(column, getWord("C01276")); // 期首のみ
                    } else if (intTemp == 0) {
                        colum.add(column, getWord("C01279")); // 毎期
                    }

                } else if (column == 10) {
                    // Columns 10 and 11 go through toSpreadData with one decimal digit.
                    String strValue = (String) dataIte.next();
                    colum.add(column, toSpreadData(strValue, 1));

                } else if (column == 11) {
                    String strValue = (String) dataIte.next();
                    colum.add(column, toSpreadData(strValue, 1));

                } else {
                    colum.add(column, (String) dataIte.next());

                }

                column++;

            }

            row++;
        }

        // 新規のときは、データ最後にセットする。
        if (updKbn == INSERT_KBN) {
            // Insert places the row after the last one; for example, at index 3 when the table had
            // 3 rows.
            cells1.add(cells1.size(), colum);

            // 編集の場合、現在カーソルのデータの上にセットする
        } else if (updKbn == UPD_KBN) {
            // Update replaces the element at the table's current row, so the cursor must still be
            // on the edited record.
            cells1.set(panel.ssJournal.getCurrentRow(), colum);

        }

        return cells1;
    }

    /**
     * 削除ボタン押下時
     */
    void delete() {
        try {

            // 削除の確認
            if (!showConfirmMessage(panel, FocusButton.NO, "Q00007")) {
                return;
            }

            // Cleared first so only the delete parameters reach the servlet.
            super.clearSendValues();

            int nomRow = panel.ssJournal.getCurrentRow(); // 現在位置
            TableDataModel model = panel.ssJournal.getDataSource();
            // Columns 0 and 2, company code and asset kind, identify the record to delete.
            String kaiCode = (String) model.getTableDataItem(nomRow, 0);
            String assetKind = (String) model.getTableDataItem(nomRow, 2);

            addSendValues("flag", "delete");
            addSendValues("kaiCode", kaiCode);
            addSendValues("assetKind", assetKind);

            // On a failed request the base error handler reports it and the table row stays.
            if (!request(TRAGET_SERVLET)) {
                super.errorHandler(panel);
                return;
            }

            // The row is removed locally only after the server request succeeds.
            deleteSpreadRow();

        } catch (IOException e) {
            unlockBtn();

            errorHandler(panel, e, "E00009");
        }
    }

    /**
     * 削除後、Spreadの列を消す
     */
    private void deleteSpreadRow() {

        int row = panel.ssJournal.getCurrentRow();

        JCVectorDataSource deleteDs = (JCVectorDataSource) panel.ssJournal.getDataSource();
        Vector<Vector> cells1 = deleteDs.getCells();

        // The row vector at the cursor is removed by value with Vector.remove(Object), which drops
        // the first element equal to it.
        Vector rowData = cells1.get(row);
        cells1.remove(rowData);
        deleteDs.setCells(cells1);
        // The row count is reset to the reduced size before the data source is reattached.
        deleteDs.setNumRows(cells1.size());

        panel.ssJournal.setDataSource(deleteDs);

        if (cells1.size() == 0) {
            panel.ssJournal.setRowSelection(-999, 0);
        } else {
            // After a delete, the selection and both scroll bars return to the top-left.
            selectSpreadRow(0);
            panel.ssJournal.getVertSB().setValue(0);
            panel.ssJournal.getHorizSB().setValue(0);
        }

        lockBtn(panel.ssJournal.getDataSource().getNumRows() != 0);
    }

    /**
     * スプレッド行選択
     *
     * @param rowNo
     */
    private void selectSpreadRow(int rowNo) {
        // Selects one row and moves the current cell to its first column. Later getCurrentRow
        // calls read that position.
        panel.ssJournal.setRowSelection(rowNo, rowNo);
        panel.ssJournal.setCurrentCell(rowNo, 0);
    }

    /**
     * 表示ボタン押下後、スプレッドにデータをセット
     */
    void find() {

        try {

            // フィールドのチェック
            if (!checkPanel()) {
                return;
            }

            // reflesh reloads the table from the servlet. unlockBtn, then lockBtn, set the final
            // button state, and the second call bases delete, edit and copy on the reloaded row
            // count.
            reflesh();

            // ボタンをロック解除
            unlockBtn();

            lockBtn(panel.ssJournal.getDataSource().getNumRows() != 0);

            // When rows were loaded nothing more is shown; an empty result shows W00100.
            if (panel.ssJournal.getDataSource().getNumRows() != 0) {
                return;
            }

            super.showMessage(panel, "W00100");
            return;

        } catch (IOException e) {
            // After an I/O failure, new, search and Excel are enabled and the three row buttons
            // are disabled.
            unlockBtn();
            lockBtn(false);

            errorHandler(panel, e, "E00009");
            return;
        }
    }

    /**
     * フィールドのチェック
     *
     * @return true:正常 false:異常
     */
    boolean checkPanel() {
        // The begin and end owner company values go to Util.isSmallerThen. When it returns false,
        // the user sees W00036 with C01436, focus moves to the begin field, and both find and
        // outptExcel stop.
        if (!Util.isSmallerThen(panel.ctrlBeginOwnerCompany.getValue(), panel.ctrlEndOwnerCompany.getValue())) {
            super.showMessage(panel, "W00036", "C01436");
            panel.ctrlBeginOwnerCompany.requestTextFocus();

            return false;
        }

        return true;
    }

    /**
     * ボタンをロック
     *
     * @param boo true:編集可能 false:編集不可能
     */
    void lockBtn(boolean boo) {
        // Only the three buttons that act on a selected row are changed; new, search and Excel
        // keep their state.
        panel.btnDelete.setEnabled(boo); // 削除
        panel.btnEdit.setEnabled(boo); // 編集
        panel.btnCopy.setEnabled(boo); // 複写
    }

    /**
     * Spreadをリフレッシュ
     *
     * @throws IOException
     */
    private void reflesh() throws IOException {

        // getDataList fetches and converts the rows, and setDataList puts them into the table with
        // row 0 selected.
        setDataList(getDataList());
    }

    /**
     * Excel帳票出力ボタン押下後
     */
    void outptExcel() {
        // Queued send values are cleared, but the report request itself is built from mapUrl
        // below.
        super.clearSendValues();

        try {
            if (!checkPanel()) {
                return;
            }

            // ボタンをロック解除
            lockBtn(panel.ssJournal.getDataSource().getNumRows() != 0);

            // メッセージボックスを表示する。
            if (!showConfirmMessage(panel, "Q00011")) {
                return;
            }

            panel.ctrlBeginOwnerCompany.getField().requestFocus();

            // The same trimmed company range the search uses is sent with flag report, and the map
            // is passed to download with the panel.
            String beginKaiCode = panel.ctrlBeginOwnerCompany.getValue().trim(); // 開始会社コード
            String endKaiCode = panel.ctrlEndOwnerCompany.getValue().trim(); // 終了会社コード
            Map<String, Object> mapUrl = new HashMap<String, Object>();

            mapUrl.put("flag", "report");
            mapUrl.put("beginKaiCode", beginKaiCode);
            mapUrl.put("endKaiCode", endKaiCode);

            download(panel, TRAGET_SERVLET, mapUrl);

        } catch (Exception e) {
            unlockBtn();

            errorHandler(panel, e, "E00009");
        }
    }

    /**
     * 名称フィールドを取得する。
     *
     * @param bfield
     */
    void lostFocus(TButtonField bfield) {

        try {

            // The name beside the field is cleared first, so an empty code or a failed lookup
            // leaves it blank.
            bfield.setNoticeValue("");

            String code = bfield.getValue();

            if (!Util.isNullOrEmpty(code)) {

                // The lookup sends the login user's company code, and the entered code as curCode,
                // to the asset-kind servlet.
                addSendValues("flag", "findname");
                addSendValues("kaiCode", getLoginUserCompanyCode());
                addSendValues("curCode", code);

                boolean success = request(TRAGET_SERVLET);

                if (success) {
                    Map map = getResult();
                    // The name comes from the result's key entry and is passed through
                    // Util.avoidNull.
                    bfield.setNoticeValue(Util.avoidNull(map.get("key")));
                } else {
                    // On failure, focus returns to the field and the buttons are unlocked.
                    super.errorHandler(panel);
                    bfield.requestTextFocus();

                    unlockBtn();
                }
            }
        } catch (IOException e) {
            unlockBtn();

            errorHandler(panel, e, "E00009");
        }
    }

    /**
     * データ
     *
     * @return Vector
     * @throws IOException
     */
    private Vector getDataList() throws IOException {

        // Cleared first so only the find criteria below are sent.
        super.clearSendValues();

        String beginKaiCode = panel.ctrlBeginOwnerCompany.getValue().trim(); // 開始会社コード
        String endKaiCode = panel.ctrlEndOwnerCompany.getValue().trim(); // 終了会社コード

        // 检索条件
        super.addSendValues("flag", "find");
        super.addSendValues("beginKaiCode", beginKaiCode);
        super.addSendValues("endKaiCode", endKaiCode);

        boolean rt = super.request(TRAGET_SERVLET);

        // On failure the shared cells field is emptied and returned. The table then shows no rows
        // and viewNum becomes 0.
        if (!rt) {
            super.errorHandler(panel);

            cells.clear();
            viewNum = cells.size();

            return cells;
        }

        // A fresh vector is built for each search. Each record gets its own column vector, filled
        // by the same column rules as setModifyCell.
        Vector<Vector> cells1 = new Vector<Vector>();
        Iterator recordIte = super.getResultList().iterator();
        List rcdList;
        Iterator dataIte;

        Vector<String> colum = null;

        int row = 0, column;

        while (recordIte.hasNext()) {
            rcdList = (List) recordIte.next();
            dataIte = rcdList.iterator();

            colum = new Vector<String>();

            column = 0;
            // List(Web)→Vector
            while (dataIte.hasNext()) {

                if (column == 6) {
                    int intTemp = Integer.parseInt((String) dataIte.next());

                    if (intTemp == 1) {
                        colum.add(column, getWord("C01276")); // 期首のみ
                    } else if (intTemp == 0) {
                        colum.add(column, getWord("C01279")); // 毎期
                    }

                } else if (column == 10) {
                    String strValue = (String) dataIte.next();
                    colum.add(column, toSpreadData(strValue, 1));

                } else if (column == 11) {
                    String strValue = (String) dataIte.next();
                    colum.add(column, toSpreadData(strValue, 1));

                } else {
                    colum.add(column, (String) dataIte.next());

                }

                column++;
            }

            // Rows keep the servlet's record order.
            cells1.add(row, colum);
            row++;
        }

        // viewNum stores the row count that unlockBtn reads.
        viewNum = cells1.size();

        // ボタンのロック//
        lockBtn(panel.ssJournal.getDataSource().getNumRows() != 0);

        return cells1;
    }

    /**
     * 数値データの際、<br>
     * 小数桁数設定された数値を返す
     *
     * @param data
     * @param digit 小数桁数
     * @return 文字列
     */
    private String toSpreadData(String data, int digit) {
        // A null or empty string becomes an empty cell.
        if (Util.isNullOrEmpty(data)) {
            return "";
        }

        // Numeric text is formatted by NumberFormatUtil with the given decimal digit count.
        // Anything else, for example "abc", is returned unchanged.
        if (Util.isNumber(data)) {
            return NumberFormatUtil.formatNumberNonComma(data, digit);
        }

        return data;
    }

    /**
     * 検索ダイアログを使用した開始会社コード/終了会社コードを取得する。
     *
     * @param bfield TButtonField
     */
    void doOwnerCompanyClick(TButtonField bfield) {
        try {

            // A company-code lookup with no company code, option parameters or extra filter.
            String findType = "T_KAICODE"; // 検索検索区分
            String kaiCode = "";
            String optParam1 = "";
            String optParam2 = "";
            String startCode = "";
            String endCode = "";

            // The other field's current value is passed as the opposite bound. The begin field
            // gets the end code as endCode, and the end field gets the begin code as startCode.
            if (bfield == panel.ctrlBeginOwnerCompany) {
                startCode = "";
                endCode = panel.ctrlEndOwnerCompany.getValue();
            } else {
                startCode = panel.ctrlBeginOwnerCompany.getValue();
                endCode = "";
            }

            // ダイアログ生成
            CodeNameRefDisplayDialogCtrl dialog = new CodeNameRefDisplayDialogCtrl(
                    panel.getParentFrame(),
                    findType,
                    startCode,
                    endCode,
                    kaiCode,
                    optParam1,
                    optParam2,
                    "");

            dialog.show(true);

            if (dialog.isSettle()) {
                // 値をTextFieldに設定
                String[] info = dialog.getSelectedInfo();
                // info[0] is the chosen code and info[1] its name, which is shown as the field's
                // notice.
                bfield.setValue(info[0]);
                bfield.setNoticeValue(info[1]);
            }

            // Focus returns to the field whether or not a code was chosen.
            bfield.requestTextFocus();

        } catch (Exception e) {

            errorHandler(panel, e, "E00009");
        }
    }

    /**
     * 開始会社コード/終了会社コードのフォーカスアウトイベント
     *
     * @param bfield TButtonField
     * @return true/false
     */
    boolean doOwnerCompanyLostFocus(TButtonField bfield) {

        try {
            // The name is cleared first, so an empty code leaves it blank without a request.
            bfield.setNoticeValue("");

            // コードを取得
            String code = bfield.getValue();

            if (!Util.isNullOrEmpty(code)) {
                // 初期化
                clearSendValues();

                // The name lookup goes to CodeNameRefServlet with type T_KAICODE and empty company
                // and option parameters.
                addSendValues("flag", "findName");
                addSendValues("findType", "T_KAICODE"); // 会社コード
                addSendValues("code", code);
                addSendValues("kaiCode", "");
                addSendValues("optParam1", "");
                addSendValues("optParam2", "");

                boolean success = request(FINDNM_SERVLET);

                // A failed request leaves the name blank and shows no message.
                if (success) {
                    Map map = getResult();

                    bfield.setNoticeValue(Util.avoidNull(map.get("key")));
                }
            }

        } catch (IOException e) {

            errorHandler(panel, e, "E00009");
            bfield.requestTextFocus();
        }
        // Returns true in every case, including after an I/O error.
        return true;
    }

    /**
     * データセット
     *
     * @param cells
     */
    void setDataList(Vector cells) {
        // Replaces the contents and row count of panel.ds and reattaches it to the table. It then
        // selects row 0 and sets the current cell to (0,0), even when the vector is empty.
        panel.ds.setCells(cells);
        panel.ds.setNumRows(cells.size());
        panel.ssJournal.setDataSource(panel.ds);
        panel.ssJournal.setRowSelection(0, 0);
        panel.ssJournal.setCurrentCell(0, 0);
    }

}
