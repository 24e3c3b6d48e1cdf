/*
 * Runs a dialog in which the user moves items from a left-hand list into three target tables
 * (vertical axis, horizontal axis and aggregation), then asks the servlet for an Excel download
 * built from those choices. The constructor builds the dialog and copies the search condition from
 * the parent panel. It fills the left list from itemList minus the rows that company settings
 * hide, then asks the servlet for the saved placement under the condition's registration code and
 * replays it as moves. Each row is a four-value vector: two display values, the item's original
 * itemList index as a string, and a flag value. That index travels with the row through every
 * move, orders rows returned to the left list, and is what gets saved and sent for Excel.
 * setEnabled recomputes the Excel button and the subtotal checkbox after each change.
 */
package jp.co.zaltefen.trans.account.gl.ui;

import com.klg.jclass.table.JCCellRange;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.awt.Container;
import java.awt.Dialog;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;

import jp.co.zaltefen.trans.common.client.TAppletClientBase;
import jp.co.zaltefen.trans.common.client.TClientLoginInfo;
import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.info.TCompanyInfo;
import jp.co.zaltefen.trans.common.util.BooleanUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 仕訳検索サマリーダイアログ
 */
public class GL0360JournalizingSearchSummaryDialogCtrl extends TAppletClientBase {

    /** 対象サーブレット */
    private static final String TRAGET_SERVLET = "GL0360JournalizingSearchServlet";

    /** ダイアログ */
    protected GL0360JournalizingSearchSummaryDialog dialog;

    /** 科目上に表示する抽出条件のリスト */
    protected String[][] itemList;

    /**
     * コンストラクタ.
     *
     * @param owner ダイアログのオーナー
     * @param ctrl GL0360JournalizingSearchPanelCtrl
     */
    public GL0360JournalizingSearchSummaryDialogCtrl(Dialog owner, GL0360JournalizingSearchPanelCtrl ctrl) {

        // Any exception while building or filling the dialog is reported through errorHandler with
        // message E00010 against the dialog's parent frame.
        try {
            // 自画面インスタンス
            dialog = new GL0360JournalizingSearchSummaryDialog(owner, true, this);
            // The size is fixed here; the title and the language message ID both use the same word
            // code.
            dialog.setSize(740, 618);
            dialog.setTitle(getWord("C01527")); // 仕訳検索サマリー
            dialog.setLangMessageID("C01527"); // 仕訳検索サマリー

            // ベースのリストと抽出条件を取得
            itemList = ctrl.getItemList();
            // The panel's condition code and text are copied into this dialog, so setupPreSejCol,
            // saveConditon and setRowData all work from this dialog's copy of the code.
            GL0360JournalizingSearchPanel panel = (GL0360JournalizingSearchPanel) ctrl.getPanel();
            // 画面上に表示する
            dialog.ctrlSearchCondition.setValue(panel.ctrlSearchTerms.getValue());
            dialog.txtSearchCondition.setValue(panel.txtSearchTerms.getText());
            // Order matters: initSpreadSheet prepares the four tables that reflesh gives data
            // sources, and reflesh must fill the left list before setupPreSejCol moves saved items
            // out of it.
            initSpreadSheet();
            reflesh();

            // 前回項目の取得
            setupPreSejCol();
        } catch (Exception e) {
            errorHandler(dialog.getParentFrame(), e, "E00010");
        }
    }

    /**
     * ダイアログを返す.
     *
     * @return コンテナ
     */
    public Container getView() {
        // Returns the dialog built in the constructor, not a wrapper.
        return dialog;
    }

    /**
     * スプレッドシートの初期化
     */
    protected void initSpreadSheet() {

        // Both headers are built by joining two looked-up words, and all four tables share the
        // same two headers.
        String[] ssTitle = new String[2];
        ssTitle[0] = getWord("C00173") + getWord("C00478");
        ssTitle[1] = getWord("C00173") + getWord("C00518");

        // The widths 8, 12 and 0 cover three columns, so the third column, which holds the
        // itemList index, gets no width; the fourth stored value has no column.
        dialog.ssSearchItem.initSpreadSheet(ssTitle, new int[] { 8, 12, 0 });
        dialog.ssVerticalAxis.initSpreadSheet(ssTitle, new int[] { 8, 12, 0 });
        dialog.ssHorizontalAxis.initSpreadSheet(ssTitle, new int[] { 8, 12, 0 });
        dialog.ssCoefficientInfo.initSpreadSheet(ssTitle, new int[] { 8, 12, 0 });
    }

    /**
     * 画面更新処理
     */
    protected void reflesh() {

        // The Excel button and the three remove buttons start disabled because the three target
        // tables start empty; the add buttons are left as they are.
        dialog.btnExcel.setEnabled(false);
        dialog.btnVerticalAxisCancel.setEnabled(false);
        dialog.btnHorizontalCancel.setEnabled(false);
        dialog.btnCoefficientInfoCancel.setEnabled(false);

        // 左側
        JCVectorDataSource jcVdsSearch = new JCVectorDataSource();
        // Only three columns are declared although each row vector carries four values; later code
        // still reads the fourth value through getTableDataItem(row, 3).
        jcVdsSearch.setNumColumns(3);

        Vector<Vector> cells = getVectorData();
        jcVdsSearch.setCells(cells);
        // The row count has to be set from the vector's size after setCells, or the table would
        // not show the rows.
        jcVdsSearch.setNumRows(cells.size());

        dialog.ssSearchItem.setDataSource(jcVdsSearch);
        // Selects the first row so the add buttons have a selection to read.
        dialog.ssSearchItem.setRowSelection(0, 0);
        dialog.ssSearchItem.setCurrentCell(0, 0);

        // 縦軸項目
        JCVectorDataSource jcVdsVerticalAxis = new JCVectorDataSource();
        // Each target table starts with zero rows; its empty cell vector is later fetched with
        // getCells and appended to in place.
        jcVdsVerticalAxis.setNumColumns(3);
        jcVdsVerticalAxis.setNumRows(0);

        dialog.ssVerticalAxis.setDataSource(jcVdsVerticalAxis);

        // 横軸項目
        JCVectorDataSource jcVdsHorizontalAxis = new JCVectorDataSource();
        jcVdsHorizontalAxis.setNumColumns(3);
        jcVdsHorizontalAxis.setNumRows(0);

        dialog.ssHorizontalAxis.setDataSource(jcVdsHorizontalAxis);

        // 集計情報
        JCVectorDataSource jcVdsCoefficientInfo = new JCVectorDataSource();
        jcVdsCoefficientInfo.setNumColumns(3);
        jcVdsCoefficientInfo.setNumRows(0);

        dialog.ssCoefficientInfo.setDataSource(jcVdsCoefficientInfo);
    }

    /**
     * サマリー用の前回項目取得<br>
     */
    protected void setupPreSejCol() {

        try {
            // With no registration code there is nothing to look up, so the tables stay as reflesh
            // left them and setEnabled is not run.
            if (Util.isNullOrEmpty(dialog.ctrlSearchCondition.getValue())) {
                return;
            }

            // Three request values are queued before request sends them: the action flag, SUM_KBN
            // 1 and the registration code; saveConditon sends the same last two with a different
            // flag.
            addSendValues("flag", "GET_SEJ_COL"); // 前回項目
            addSendValues("SUM_KBN", "1"); // 1：サマリー
            addSendValues("SEJ_CODE", dialog.ctrlSearchCondition.getValue()); // 登録コード

            // If the request fails, the error is shown and nothing is restored, leaving every item
            // in the left list.
            if (!request(TRAGET_SERVLET)) {
                errorHandler(dialog);
                return;
            }
            // Each result row is a list whose value at index 1 is the target division and at index
            // 3 the item number, the same positions setRowData writes.
            setColData(getResultList());

        } catch (IOException e) {
            errorHandler(dialog, e, "E00009");
        }
    }

    /**
     * 前回項目の設定<br>
     * 
     * @param resultList
     */
    private void setColData(List resultList) {

        // SSへ設定
        Iterator recordIte = resultList.iterator();
        int i = 0;
        // Rows are replayed in the order the server returns them, and each is appended to the end
        // of its target table, so that order becomes the display order.
        while (recordIte.hasNext()) {
            // Each record is cast to List; the raw types mean a record of any other type fails at
            // this cast.
            List colList = (List) recordIte.next();
            // 保存された科目の項目を設定
            setSaveSejColForSS((String) colList.get(3), (String) colList.get(1));
            i++;
        }

        // チェックを行う
        setEnabled();
    }

    /**
     * 保存された科目の項目を設定<br>
     * 
     * @param colNo
     * @param strKbn
     */
    public void setSaveSejColForSS(String colNo, String strKbn) {

        TTable ssTable = null;
        TButton tbtn = null;

        // The division codes 10, 11 and 12 pick the target table and its remove button;
        // saveConditon writes these same codes.
        if ("10".equals(strKbn)) { // 縦軸項目
            ssTable = dialog.ssVerticalAxis;
            tbtn = dialog.btnVerticalAxisCancel;
        } else if ("11".equals(strKbn)) { // 横軸項目
            ssTable = dialog.ssHorizontalAxis;
            tbtn = dialog.btnHorizontalCancel;
        } else if ("12".equals(strKbn)) { // 集計情報
            ssTable = dialog.ssCoefficientInfo;
            tbtn = dialog.btnCoefficientInfoCancel;
        }

        // 表示の情報を取得
        JCVectorDataSource modelSearch = (JCVectorDataSource) dialog.ssSearchItem.getDataSource();
        JCVectorDataSource modelSSTable = (JCVectorDataSource) ssTable.getDataSource();
        Vector cellsSSTable = modelSSTable.getCells();
        Vector<String> colum = new Vector<String>();

        // 前回の科目の項目文字列を取得
        int rowCount = modelSearch.getNumRows();
        // -1 marks "not found": an item hidden by setHiddenRow or already moved is not in the left
        // list, so its saved entry is skipped.
        int rowRemoveNo = -1;
        // Every row is scanned; the itemList index in column 2 is unique per row, so at most one
        // row matches.
        for (int i = 0; i < rowCount; i++) {
            // 条件：項目Noが一致
            if (colNo.equals(modelSearch.getTableDataItem(i, 2))) {
                // All four values are copied, with avoidNull applied to each, so the moved row
                // keeps its index and flag.
                colum.add(0, Util.avoidNull(modelSearch.getTableDataItem(i, 0)));
                colum.add(1, Util.avoidNull(modelSearch.getTableDataItem(i, 1)));
                colum.add(2, Util.avoidNull(modelSearch.getTableDataItem(i, 2)));
                colum.add(3, Util.avoidNull(modelSearch.getTableDataItem(i, 3)));
                // 対象行が削除用
                rowRemoveNo = i;
            }
        }

        // 一致する項目が無ければ何もしない
        if (rowRemoveNo < 0) {
            // Nothing matched, so both tables and the buttons stay as they were.
            return;
        }

        // The copied row is appended after any rows already placed in this table.
        cellsSSTable.add(cellsSSTable.size(), colum);
        // The row count follows the vector's new size, or the added row would not be shown.
        modelSSTable.setNumRows(cellsSSTable.size());

        // モデルに設定して、セットする
        modelSSTable.setCells(cellsSSTable);
        ssTable.setDataSource(modelSSTable);
        // Both tables have their selection reset to the first row after each restored item.
        ssTable.setRowSelection(0, 0);
        ssTable.setCurrentCell(0, 0);

        // データ作成既存の行を削除します
        Vector cellsSearch = modelSearch.getCells();
        // 対象行のデータを削除
        cellsSearch.remove(rowRemoveNo);
        // The matched row is removed by its current position in the left list, so the row count is
        // updated to the smaller size.
        modelSearch.setNumRows(cellsSearch.size());

        modelSearch.setCells(cellsSearch);
        dialog.ssSearchItem.setDataSource(modelSearch);
        dialog.ssSearchItem.setRowSelection(0, 0);
        dialog.ssSearchItem.setCurrentCell(0, 0);

        // ボタンの制御
        tbtn.setEnabled(true);
        // Once the left list is empty, all three add buttons are disabled because no selection is
        // left to move.
        if (dialog.ssSearchItem.getNumRows() == 0) {
            dialog.btnVerticalAxisEntry.setEnabled(false);
            dialog.btnHorizontalAxisEntry.setEnabled(false);
            dialog.btnCoefficientInfoEntry.setEnabled(false);
        }
    }

    /**
     * ベースのリストからベクターデータに変更
     * 
     * @return ベクターデータ
     */
    private Vector<Vector> getVectorData() {

        // Builds the full list first; hidden rows are removed afterwards by their original
        // positions.
        Vector<Vector> cells = new Vector<Vector>();

        // Each itemList entry becomes a row whose third value is its own index as a string; for
        // example itemList[3] = {a, b, c} becomes [a, b, "3", c].
        for (int i = 0; i < itemList.length; i++) {
            Vector<String> colum = new Vector<String>();
            colum.add(0, itemList[i][0]);
            colum.add(1, itemList[i][1]);
            colum.add(2, String.valueOf(i));
            colum.add(3, itemList[i][2]);
            cells.add(i, colum);
        }

        // 隠す項目削除
        setHiddenRow(cells);

        // The returned vector is what reflesh installs as the left list's cells.
        return cells;
    }

    /**
     * 隠す項目削除
     * 
     * @param cells
     */
    private void setHiddenRow(Vector<Vector> cells) {

        // The company settings in the login info decide which rows are removed.
        TCompanyInfo info = TClientLoginInfo.getCompanyInfo();

        // リスト配列からデータを除去していくのでインデックスをずらす
        int intRemove = 0;

        // 内訳項目を使用しない
        if (!info.isUseBreakDownItem()) {
            // Each removal shifts every later row up by one, so the original index minus the
            // number of rows already removed gives the current position; for example, with
            // breakdown items unused, index 11 is removed, then original 12 now sits at 12 - 1 =
            // 11. Removals must therefore run in ascending original order, as all the blocks here
            // do.
            cells.remove(11 - intRemove);
            ++intRemove;
            cells.remove(12 - intRemove);
            ++intRemove;
        }

        // 管理１を使用しない
        if (!info.isUseManageDivs()[0]) {
            // Each of the six management flags, indexes 0 to 5 of isUseManageDivs, removes two
            // adjacent original rows when false.
            cells.remove(36 - intRemove);
            ++intRemove;
            cells.remove(37 - intRemove);
            ++intRemove;
        }

        // 管理２を使用しない
        if (!info.isUseManageDivs()[1]) {
            cells.remove(38 - intRemove);
            ++intRemove;
            cells.remove(39 - intRemove);
            ++intRemove;
        }

        // 管理３を使用しない
        if (!info.isUseManageDivs()[2]) {
            cells.remove(40 - intRemove);
            ++intRemove;
            cells.remove(41 - intRemove);
            ++intRemove;
        }

        // 管理４を使用しない
        if (!info.isUseManageDivs()[3]) {
            cells.remove(42 - intRemove);
            ++intRemove;
            cells.remove(43 - intRemove);
            ++intRemove;
        }

        // 管理５を使用しない
        if (!info.isUseManageDivs()[4]) {
            cells.remove(44 - intRemove);
            ++intRemove;
            cells.remove(45 - intRemove);
            ++intRemove;
        }

        // 管理６を使用しない
        if (!info.isUseManageDivs()[5]) {
            cells.remove(46 - intRemove);
            ++intRemove;
            cells.remove(47 - intRemove);
            ++intRemove;
        }

        // 非会計明細１を使用しない
        if (info.getNonAccountingDetailDivs()[0] == 0) {
            // Each of the three non-accounting detail settings removes one original row when its
            // value is 0.
            cells.remove(49 - intRemove);
            ++intRemove;
        }

        // 非会計明細２を使用しない
        if (info.getNonAccountingDetailDivs()[1] == 0) {
            cells.remove(50 - intRemove);
            ++intRemove;
        }

        // 非会計明細３を使用しない
        if (info.getNonAccountingDetailDivs()[2] == 0) {
            cells.remove(51 - intRemove);
            ++intRemove;
        }

        // 内訳項目を使用しない
        if (!info.isUseBreakDownItem()) {
            // The breakdown setting is checked a second time for three later rows; the running
            // offset still applies: with only breakdown items unused, 58 is removed at 58 - 2 =
            // 56, then 70 at 70 - 3 = 67 and 71 at 71 - 4 = 67.
            cells.remove(58 - intRemove);
            ++intRemove;
            cells.remove(70 - intRemove);
            ++intRemove;
            cells.remove(71 - intRemove);
            ++intRemove;
        }
    }

    /**
     * 条件保存処理
     */
    private void saveConditon() {

        try {
            // Records are collected in table order (vertical, horizontal, aggregation), each
            // table's rows top to bottom.
            List<String[]> list = new ArrayList<String[]>();
            list = convertArrayList(list, dialog.ssVerticalAxis, "10");
            list = convertArrayList(list, dialog.ssHorizontalAxis, "11");
            list = convertArrayList(list, dialog.ssCoefficientInfo, "12");

            // Same parameters as the lookup in setupPreSejCol except for the flag, so save and
            // restore use the same registration code and summary division.
            addSendValues("flag", "INSERT_SEJ_COL"); // 前回項目
            addSendValues("SUM_KBN", "1"); // 1：サマリー
            addSendValues("SEJ_CODE", dialog.ctrlSearchCondition.getValue()); // 登録コード

            // 追加
            for (String[] sejData : list) {
                // Each record's four values are passed through StringUtil.toHTMLEscapeString and
                // queued as one more ARRAY_SEJ_COL value.
                addSendValues("ARRAY_SEJ_COL", StringUtil.toHTMLEscapeString(sejData));
            }

            // 登録処理
            if (!request(TRAGET_SERVLET)) {
                errorHandler();
                return;
            }

        } catch (IOException e) {
            errorHandler(dialog, e, "E00009");
        }
    }

    /**
     * SSの保存条件をStringArray化
     * 
     * @param list
     * @param ssTable SSテーブル
     * @param strKbn 縦軸10、横軸11、集計情報12
     * @return 追加後のList
     */
    private List<String[]> convertArrayList(List<String[]> list, TTable ssTable, String strKbn) {

        // The loop bound is the data source's row count at entry.
        int rowCount = ssTable.getDataSource().getNumRows();

        for (int i = 0; i < rowCount; i++) {
            // Each row's vector is read directly from the cell data, in display order.
            JCVectorDataSource ds = (JCVectorDataSource) ssTable.getDataSource();
            Vector rowData = ds.getCells().get(i);
            // SSの情報を一行ずつ配列に設定
            list.add(setRowData(rowData, i + 1, strKbn));
        }

        return list;
    }

    /**
     * SSの保存条件をStringArray化
     * 
     * @param rowData SSの行
     * @param num 行番号
     * @param strKbn 縦軸10、横軸11、集計情報12
     * @return SSの保存条件をStringArray化
     */
    private String[] setRowData(Vector rowData, int num, String strKbn) {

        // Each record holds the registration code, the division, the 1-based row order and the
        // item number; for example the second row of the horizontal table holding item "7" gives
        // {code, "11", "2", "7"}.
        String[] arrayRowData = new String[4];
        arrayRowData[0] = dialog.ctrlSearchCondition.getValue();
        arrayRowData[1] = strKbn;
        arrayRowData[2] = String.valueOf(num);
        arrayRowData[3] = (String) rowData.get(2);
        return arrayRowData;
    }

    /**
     * EXCEL出力処理
     */
    public void excelOutPut() {

        try {
            // Declining the first confirmation stops before any save or download.
            if (!showConfirmMessage(dialog, "Q00011")) {
                return;
            }

            // 条件保存確認
            if (!Util.isNullOrEmpty(dialog.ctrlSearchCondition.getValue())) {

                // Saving is offered only when a registration code is set; declining skips the save
                // but the download still proceeds.
                if (showConfirmMessage(dialog, "Q00001", "C01060")) {
                    // 条件保存処理
                    saveConditon();
                }
            }

            // Excel出力
            int nowRowS = dialog.ssVerticalAxis.getNumRows();
            // Builds a comma-separated list of the column-2 indexes in display order; rows holding
            // items 3 and 8 give "3,8," and the substring below drops the trailing comma to "3,8".
            JCVectorDataSource modelVerticalAxis = (JCVectorDataSource) dialog.ssVerticalAxis.getDataSource();
            String strVerticalAxisIndex = "";

            for (int i = 0; i < nowRowS; i++) {
                strVerticalAxisIndex = strVerticalAxisIndex + modelVerticalAxis.getTableDataItem(i, 2) + ",";
            }

            // The substring needs at least one row; setEnabled enables the Excel button only when
            // all three target tables have rows.
            strVerticalAxisIndex = strVerticalAxisIndex.substring(0, strVerticalAxisIndex.length() - 1);

            // The same join is repeated for the horizontal axis and, below, for the aggregation
            // table.
            nowRowS = dialog.ssHorizontalAxis.getNumRows();
            JCVectorDataSource modelHorizontalAxis = (JCVectorDataSource) dialog.ssHorizontalAxis.getDataSource();
            String strHorizontalAxisIndex = "";

            for (int i = 0; i < nowRowS; i++) {
                strHorizontalAxisIndex = strHorizontalAxisIndex + modelHorizontalAxis.getTableDataItem(i, 2) + ",";
            }

            strHorizontalAxisIndex = strHorizontalAxisIndex.substring(0, strHorizontalAxisIndex.length() - 1);

            nowRowS = dialog.ssCoefficientInfo.getNumRows();
            JCVectorDataSource modelCoefficientInfo = (JCVectorDataSource) dialog.ssCoefficientInfo.getDataSource();
            String strCoefficientInfoIndex = "";

            for (int i = 0; i < nowRowS; i++) {
                strCoefficientInfoIndex = strCoefficientInfoIndex + modelCoefficientInfo.getTableDataItem(i, 2) + ",";
            }

            strCoefficientInfoIndex = strCoefficientInfoIndex.substring(0, strCoefficientInfoIndex.length() - 1);

            // Map設定
            Map param = new TreeMap();
            // The TreeMap carries the flag, the three index lists and the subtotal checkbox as a
            // string, and downloadAsync sends it to the same servlet.
            param.put("flag", "searchSummaryExcel");// 画面フラグ
            param.put("horizontalAxisItemIndex", strHorizontalAxisIndex);// 横軸
            param.put("verticalAxisItemIndex", strVerticalAxisIndex);// 縦軸
            param.put("coefficientInfoItemIndex", strCoefficientInfoIndex);// 集計
            param.put("chkSubtotalStatus", BooleanUtil.toString(dialog.chkSubtotalStatus.isSelected()));// 小計

            // ダウンロードによるExcel出力
            super.downloadAsync(dialog, TRAGET_SERVLET, param);
        } catch (Exception e) {
            // Any exception while confirming, saving or building the request is reported with
            // message E00009.
            errorHandler(dialog, e, "E00009");
        }
    }

    /**
     * 縦軸項目　→ボタンの制御
     */
    public void btnVerticalAxisEntryActionPerformed() {

        // Only the first selected range is used; if the user dragged upward, the start and end are
        // swapped so the loops below run from top to bottom.
        JCCellRange jcCell = (JCCellRange) dialog.ssSearchItem.getSelectedCells().toArray()[0];
        // 行Noを取得
        int startRow = jcCell.start_row;
        int endRow = jcCell.end_row;
        if (startRow > endRow) {
            startRow = endRow;
            endRow = jcCell.start_row;
        }

        // 表示の情報を取得
        JCVectorDataSource modelSearch = (JCVectorDataSource) dialog.ssSearchItem.getDataSource();
        // getCells returns the table's own vector; rows are appended to it and it is set back
        // below.
        JCVectorDataSource modelVerticalAxis = (JCVectorDataSource) dialog.ssVerticalAxis.getDataSource();
        Vector cellsVerticalAxis = modelVerticalAxis.getCells();
        Vector<String> colum = null;

        // 選択されたデータを指定リストへ追加
        for (int i = startRow; i <= endRow; i++) {
            // Each selected row is copied with all four values and appended after existing target
            // rows, keeping the left list's order.
            colum = new Vector<String>();
            colum.add(0, Util.avoidNull(modelSearch.getTableDataItem(i, 0)));
            colum.add(1, Util.avoidNull(modelSearch.getTableDataItem(i, 1)));
            colum.add(2, Util.avoidNull(modelSearch.getTableDataItem(i, 2)));
            colum.add(3, Util.avoidNull(modelSearch.getTableDataItem(i, 3)));
            cellsVerticalAxis.add(cellsVerticalAxis.size(), colum);
        }
        // The row count is updated once, after every selected row has been copied.
        modelVerticalAxis.setNumRows(cellsVerticalAxis.size());

        // モデルに設定して、セットする
        modelVerticalAxis.setCells(cellsVerticalAxis);
        dialog.ssVerticalAxis.setDataSource(modelVerticalAxis);
        // The selection moves to the last row of the target table, which is the last row just
        // added.
        dialog.ssVerticalAxis.setRowSelection(dialog.ssVerticalAxis.getNumRows() - 1,
                                              dialog.ssVerticalAxis.getNumRows() - 1);
        dialog.ssVerticalAxis.setCurrentCell(dialog.ssVerticalAxis.getNumRows() - 1, 0);

        // データ作成既存の行を削除します
        Vector cellsSearch = modelSearch.getCells();
        // The same index is removed once per selected row because each removal shifts the next
        // selected row into startRow; rows 2 to 4 are removed by remove(2) three times.
        for (int i = startRow; i <= endRow; i++) {
            cellsSearch.remove(startRow);
        }
        modelSearch.setNumRows(cellsSearch.size());

        modelSearch.setCells(cellsSearch);
        dialog.ssSearchItem.setDataSource(modelSearch);

        // After the move, row 0 is selected if the block began at the top; otherwise the row now
        // at startRow, or the one before it if the block reached the end; for example with 10
        // rows, moving 8 to 9 leaves 8 rows, so row 7 is selected.
        if (startRow == 0) {
            dialog.ssSearchItem.setRowSelection(0, 0);
            dialog.ssSearchItem.setCurrentCell(0, 0);
        } else {
            if (cellsSearch.size() > startRow) {
                dialog.ssSearchItem.setRowSelection(startRow, startRow);
                dialog.ssSearchItem.setCurrentCell(startRow, 0);
            } else {
                dialog.ssSearchItem.setRowSelection(startRow - 1, startRow - 1);
                dialog.ssSearchItem.setCurrentCell(startRow - 1, 0);
            }
        }

        // ボタンの制御
        dialog.btnVerticalAxisCancel.setEnabled(true);
        // The target's remove button is enabled because it now has rows; all three add buttons are
        // disabled when the left list is empty.
        if (dialog.ssSearchItem.getNumRows() == 0) {
            dialog.btnVerticalAxisEntry.setEnabled(false);
            dialog.btnHorizontalAxisEntry.setEnabled(false);
            dialog.btnCoefficientInfoEntry.setEnabled(false);
        }

        // チェックを行う
        setEnabled();
    }

    /**
     * 横軸項目 →ボタンの制御
     */
    public void btnHorizontalAxisEntryActionPerformed() {

        // Same steps as the vertical add, targeting the horizontal table and its remove button.
        JCCellRange jcCell = (JCCellRange) dialog.ssSearchItem.getSelectedCells().toArray()[0];
        // 行Noを取得
        int startRow = jcCell.start_row;
        int endRow = jcCell.end_row;
        if (startRow > endRow) {
            startRow = endRow;
            endRow = jcCell.start_row;
        }

        // 表示の情報を取得
        JCVectorDataSource modelSearch = (JCVectorDataSource) dialog.ssSearchItem.getDataSource();
        JCVectorDataSource modelHorizontalAxis = (JCVectorDataSource) dialog.ssHorizontalAxis.getDataSource();
        Vector cellsHorizontalAxis = modelHorizontalAxis.getCells();
        Vector<String> colum = null;

        // 選択されたデータを指定リストへ追加
        for (int i = startRow; i <= endRow; i++) {
            colum = new Vector<String>();
            colum.add(0, Util.avoidNull(modelSearch.getTableDataItem(i, 0)));
            colum.add(1, Util.avoidNull(modelSearch.getTableDataItem(i, 1)));
            colum.add(2, Util.avoidNull(modelSearch.getTableDataItem(i, 2)));
            colum.add(3, Util.avoidNull(modelSearch.getTableDataItem(i, 3)));
            cellsHorizontalAxis.add(cellsHorizontalAxis.size(), colum);
        }
        // Row count follows the horizontal table's vector after the copies.
        modelHorizontalAxis.setNumRows(cellsHorizontalAxis.size());

        // モデルに設定して、セットする
        modelHorizontalAxis.setCells(cellsHorizontalAxis);
        dialog.ssHorizontalAxis.setDataSource(modelHorizontalAxis);
        dialog.ssHorizontalAxis.setRowSelection(dialog.ssHorizontalAxis.getNumRows() - 1,
                                                dialog.ssHorizontalAxis.getNumRows() - 1);
        dialog.ssHorizontalAxis.setCurrentCell(dialog.ssHorizontalAxis.getNumRows() - 1, 0);

        // データ作成既存の行を削除します
        Vector cellsSearch = modelSearch.getCells();
        for (int i = startRow; i <= endRow; i++) {
            cellsSearch.remove(startRow);
        }
        modelSearch.setNumRows(cellsSearch.size());

        modelSearch.setCells(cellsSearch);
        dialog.ssSearchItem.setDataSource(modelSearch);

        // Same selection rule as the vertical add: top, same index, or the previous row when the
        // block was last.
        if (startRow == 0) {
            dialog.ssSearchItem.setRowSelection(0, 0);
            dialog.ssSearchItem.setCurrentCell(0, 0);
        } else {
            if (cellsSearch.size() > startRow) {
                dialog.ssSearchItem.setRowSelection(startRow, startRow);
                dialog.ssSearchItem.setCurrentCell(startRow, 0);
            } else {
                dialog.ssSearchItem.setRowSelection(startRow - 1, startRow - 1);
                dialog.ssSearchItem.setCurrentCell(startRow - 1, 0);
            }
        }

        // ボタンの制御
        dialog.btnHorizontalCancel.setEnabled(true);
        // Emptying the left list disables all three add buttons, not only the horizontal one.
        if (dialog.ssSearchItem.getNumRows() == 0) {
            dialog.btnVerticalAxisEntry.setEnabled(false);
            dialog.btnHorizontalAxisEntry.setEnabled(false);
            dialog.btnCoefficientInfoEntry.setEnabled(false);
        }

        // チェックを行う
        setEnabled();
    }

    /**
     * 集計情報 →ボタンの制御
     */
    public void btnCoefficientInfoEntryActionPerformed() {

        // Same steps as the vertical add, targeting the aggregation table; every selected row is
        // copied here, and the flag check is made in cntrolComponentBySS.
        JCCellRange jcCell = (JCCellRange) dialog.ssSearchItem.getSelectedCells().toArray()[0];
        // 行Noを取得
        int startRow = jcCell.start_row;
        int endRow = jcCell.end_row;
        if (startRow > endRow) {
            startRow = endRow;
            endRow = jcCell.start_row;
        }

        // 表示の情報を取得
        JCVectorDataSource modelSearch = (JCVectorDataSource) dialog.ssSearchItem.getDataSource();
        JCVectorDataSource modelCoefficientInfo = (JCVectorDataSource) dialog.ssCoefficientInfo.getDataSource();
        Vector cellsCoefficientInfo = modelCoefficientInfo.getCells();
        Vector<String> colum = null;

        // 選択されたデータを指定リストへ追加
        for (int i = startRow; i <= endRow; i++) {
            colum = new Vector<String>();
            colum.add(0, Util.avoidNull(modelSearch.getTableDataItem(i, 0)));
            colum.add(1, Util.avoidNull(modelSearch.getTableDataItem(i, 1)));
            colum.add(2, Util.avoidNull(modelSearch.getTableDataItem(i, 2)));
            colum.add(3, Util.avoidNull(modelSearch.getTableDataItem(i, 3)));
            cellsCoefficientInfo.add(cellsCoefficientInfo.size(), colum);
        }
        // Row count follows the aggregation table's vector after the copies.
        modelCoefficientInfo.setNumRows(cellsCoefficientInfo.size());

        // モデルに設定して、セットする
        modelCoefficientInfo.setCells(cellsCoefficientInfo);
        dialog.ssCoefficientInfo.setDataSource(modelCoefficientInfo);
        dialog.ssCoefficientInfo.setRowSelection(dialog.ssCoefficientInfo.getNumRows() - 1,
                                                 dialog.ssCoefficientInfo.getNumRows() - 1);
        dialog.ssCoefficientInfo.setCurrentCell(dialog.ssCoefficientInfo.getNumRows() - 1, 0);

        // データ作成既存の行を削除します
        Vector cellsSearch = modelSearch.getCells();
        for (int i = startRow; i <= endRow; i++) {
            cellsSearch.remove(startRow);
        }
        modelSearch.setNumRows(cellsSearch.size());

        modelSearch.setCells(cellsSearch);
        dialog.ssSearchItem.setDataSource(modelSearch);

        // Same selection rule as the other add handlers.
        if (startRow == 0) {
            dialog.ssSearchItem.setRowSelection(0, 0);
            dialog.ssSearchItem.setCurrentCell(0, 0);
        } else {
            if (cellsSearch.size() > startRow) {
                dialog.ssSearchItem.setRowSelection(startRow, startRow);
                dialog.ssSearchItem.setCurrentCell(startRow, 0);
            } else {
                dialog.ssSearchItem.setRowSelection(startRow - 1, startRow - 1);
                dialog.ssSearchItem.setCurrentCell(startRow - 1, 0);
            }
        }

        // ボタンの制御
        dialog.btnCoefficientInfoCancel.setEnabled(true);
        // Emptying the left list disables all three add buttons.
        if (dialog.ssSearchItem.getNumRows() == 0) {
            dialog.btnVerticalAxisEntry.setEnabled(false);
            dialog.btnHorizontalAxisEntry.setEnabled(false);
            dialog.btnCoefficientInfoEntry.setEnabled(false);
        }

        // チェックを行う
        setEnabled();
    }

    /**
     * 縦軸項目 ←ボタンの制御
     */
    public void btnVerticalAxisCancelActionPerformed() {

        // Moves the selected vertical rows back to the left list, putting each in place by its
        // item index rather than at the end.
        JCCellRange jcCell = (JCCellRange) dialog.ssVerticalAxis.getSelectedCells().toArray()[0];
        // 行Noを取得
        int startRow = jcCell.start_row;
        int endRow = jcCell.end_row;
        if (startRow > endRow) {
            startRow = endRow;
            endRow = jcCell.start_row;
        }

        // 両側の情報を取得
        JCVectorDataSource modelLeft = (JCVectorDataSource) dialog.ssSearchItem.getDataSource();
        // Here "left" is the item list and "right" is the vertical table the rows leave.
        JCVectorDataSource modelRight = (JCVectorDataSource) dialog.ssVerticalAxis.getDataSource();
        Vector cellsLeft = modelLeft.getCells();
        Vector<String> colum = null;

        // 挿入位置用
        int intIndex = 0;
        // 選択されたデータを指定リストへ追加
        for (int i = startRow; i <= endRow; i++) {
            // All four values are copied so the returned row keeps its index and flag.
            colum = new Vector<String>();
            colum.add(0, Util.avoidNull(modelRight.getTableDataItem(i, 0)));
            colum.add(1, Util.avoidNull(modelRight.getTableDataItem(i, 1)));
            colum.add(2, Util.avoidNull(modelRight.getTableDataItem(i, 2)));
            colum.add(3, Util.avoidNull(modelRight.getTableDataItem(i, 3)));
            // 最後に設定
            intIndex = cellsLeft.size();
            // 対象行Noで、挿入の位置を決める
            for (int j = 0; j < dialog.ssSearchItem.getNumRows(); j++) {
                // 項目No順で挿入位置を判定
                if (Integer.parseInt(Util.avoidNull(modelRight.getTableDataItem(i, 2))) <= Integer.parseInt(Util.avoidNull(modelLeft.getTableDataItem(j,
                                                                                                                      2)))) {
                    // The row goes before the first left row whose index is not smaller, and at
                    // the end if none is found; with left indexes 2, 5, 9, returning 6 stops at 9
                    // (j = 2) and gives 2, 5, 6, 9.
                    intIndex = j;
                    // 最初に挿入
                    break;
                }
            }
            // Rows are inserted one by one, so each later row is placed against a list that
            // already holds the earlier ones.
            cellsLeft.add(intIndex, colum);
        }
        modelLeft.setNumRows(cellsLeft.size());

        // モデルに設定して、セットする
        modelLeft.setCells(cellsLeft);
        dialog.ssSearchItem.setDataSource(modelLeft);
        // intIndex holds the position of the last row inserted, which becomes the left list's
        // selection.
        dialog.ssSearchItem.setRowSelection(intIndex, intIndex);
        dialog.ssSearchItem.setCurrentCell(intIndex, 0);

        // データ作成既存の行を削除します
        Vector cellsRight = modelRight.getCells();
        // Repeated removal at startRow deletes the contiguous selected block from the vertical
        // table.
        for (int i = startRow; i <= endRow; i++) {
            cellsRight.remove(startRow);
        }
        modelRight.setNumRows(cellsRight.size());

        modelRight.setCells(cellsRight);
        dialog.ssVerticalAxis.setDataSource(modelRight);
        // Same selection rule as in the add handlers, applied to the vertical table.
        if (startRow == 0) {
            dialog.ssVerticalAxis.setRowSelection(0, 0);
            dialog.ssVerticalAxis.setCurrentCell(0, 0);
        } else {
            if (cellsRight.size() > startRow) {
                dialog.ssVerticalAxis.setRowSelection(startRow, startRow);
                dialog.ssVerticalAxis.setCurrentCell(startRow, 0);
            } else {
                dialog.ssVerticalAxis.setRowSelection(startRow - 1, startRow - 1);
                dialog.ssVerticalAxis.setCurrentCell(startRow - 1, 0);
            }
        }

        // ボタンの制御
        dialog.btnVerticalAxisEntry.setEnabled(true);
        // Only the vertical add button is re-enabled here; the remove button is disabled once the
        // vertical table is empty.
        if (dialog.ssVerticalAxis.getNumRows() == 0) {
            dialog.btnVerticalAxisCancel.setEnabled(false);
        }

        // チェックを行う
        setEnabled();
    }

    /**
     * 横軸項目 ←ボタンの制御
     */
    public void btnHorizontalCancelActionPerformed() {

        // Same steps as the vertical remove, moving horizontal rows back into the left list in
        // index order.
        JCCellRange jcCell = (JCCellRange) dialog.ssHorizontalAxis.getSelectedCells().toArray()[0];
        // 行Noを取得
        int startRow = jcCell.start_row;
        int endRow = jcCell.end_row;
        if (startRow > endRow) {
            startRow = endRow;
            endRow = jcCell.start_row;
        }

        // 両側の情報を取得
        JCVectorDataSource modelLeft = (JCVectorDataSource) dialog.ssSearchItem.getDataSource();
        JCVectorDataSource modelRight = (JCVectorDataSource) dialog.ssHorizontalAxis.getDataSource();
        Vector cellsLeft = modelLeft.getCells();
        Vector<String> colum = null;

        // 挿入位置用
        int intIndex = 0;
        // 選択されたデータを指定リストへ追加
        for (int i = startRow; i <= endRow; i++) {
            colum = new Vector<String>();
            colum.add(0, Util.avoidNull(modelRight.getTableDataItem(i, 0)));
            colum.add(1, Util.avoidNull(modelRight.getTableDataItem(i, 1)));
            colum.add(2, Util.avoidNull(modelRight.getTableDataItem(i, 2)));
            colum.add(3, Util.avoidNull(modelRight.getTableDataItem(i, 3)));
            // 最後に設定
            intIndex = cellsLeft.size();
            // 対象行Noで、挿入の位置を決める
            for (int j = 0; j < dialog.ssSearchItem.getNumRows(); j++) {
                // 項目No順で挿入位置を判定
                if (Integer.parseInt(Util.avoidNull(modelRight.getTableDataItem(i, 2))) <= Integer.parseInt(Util.avoidNull(modelLeft.getTableDataItem(j,
                                                                                                                      2)))) {
                    // Insert before the first left row whose index is at least this row's index.
                    intIndex = j;
                    // 最初に挿入
                    break;
                }
            }
            cellsLeft.add(intIndex, colum);
        }
        modelLeft.setNumRows(cellsLeft.size());

        // モデルに設定して、セットする
        modelLeft.setCells(cellsLeft);
        dialog.ssSearchItem.setDataSource(modelLeft);
        dialog.ssSearchItem.setRowSelection(intIndex, intIndex);
        dialog.ssSearchItem.setCurrentCell(intIndex, 0);

        // データ作成既存の行を削除します
        Vector cellsRight = modelRight.getCells();
        // Deletes the selected block from the horizontal table by repeated removal at startRow.
        for (int i = startRow; i <= endRow; i++) {
            cellsRight.remove(startRow);
        }
        modelRight.setNumRows(cellsRight.size());

        modelRight.setCells(cellsRight);
        dialog.ssHorizontalAxis.setDataSource(modelRight);
        if (startRow == 0) {
            dialog.ssHorizontalAxis.setRowSelection(0, 0);
            dialog.ssHorizontalAxis.setCurrentCell(0, 0);
        } else {
            if (cellsRight.size() > startRow) {
                dialog.ssHorizontalAxis.setRowSelection(startRow, startRow);
                dialog.ssHorizontalAxis.setCurrentCell(startRow, 0);
            } else {
                dialog.ssHorizontalAxis.setRowSelection(startRow - 1, startRow - 1);
                dialog.ssHorizontalAxis.setCurrentCell(startRow - 1, 0);
            }
        }

        // ボタンの制御
        dialog.btnHorizontalAxisEntry.setEnabled(true);
        // Only the horizontal add button is re-enabled; the remove button is disabled when the
        // horizontal table is empty.
        if (dialog.ssHorizontalAxis.getNumRows() == 0) {
            dialog.btnHorizontalCancel.setEnabled(false);
        }

        // チェックを行う
        setEnabled();
    }

    /**
     * 集計情報 ←ボタンの制御
     */
    public void btnCoefficientInfoCancelActionPerformed() {

        // Same steps as the vertical remove, moving aggregation rows back into the left list in
        // index order.
        JCCellRange jcCell = (JCCellRange) dialog.ssCoefficientInfo.getSelectedCells().toArray()[0];
        // 行Noを取得
        int startRow = jcCell.start_row;
        int endRow = jcCell.end_row;
        if (startRow > endRow) {
            startRow = endRow;
            endRow = jcCell.start_row;
        }

        // 両側の情報を取得
        JCVectorDataSource modelLeft = (JCVectorDataSource) dialog.ssSearchItem.getDataSource();
        JCVectorDataSource modelRight = (JCVectorDataSource) dialog.ssCoefficientInfo.getDataSource();
        Vector cellsLeft = modelLeft.getCells();
        Vector<String> colum = null;

        // 挿入位置用
        int intIndex = 0;
        // 選択されたデータを指定リストへ追加
        for (int i = startRow; i <= endRow; i++) {
            colum = new Vector<String>();
            colum.add(0, Util.avoidNull(modelRight.getTableDataItem(i, 0)));
            colum.add(1, Util.avoidNull(modelRight.getTableDataItem(i, 1)));
            colum.add(2, Util.avoidNull(modelRight.getTableDataItem(i, 2)));
            colum.add(3, Util.avoidNull(modelRight.getTableDataItem(i, 3)));
            // 最後に設定
            intIndex = cellsLeft.size();
            // 対象行Noで、挿入の位置を決める
            for (int j = 0; j < dialog.ssSearchItem.getNumRows(); j++) {
                // 項目No順で挿入位置を判定
                if (Integer.parseInt(Util.avoidNull(modelRight.getTableDataItem(i, 2))) <= Integer.parseInt(Util.avoidNull(modelLeft.getTableDataItem(j,
                                                                                                                      2)))) {
                    // Insert before the first left row whose index is at least this row's index.
                    intIndex = j;
                    // 最初に挿入
                    break;
                }
            }
            cellsLeft.add(intIndex, colum);
        }
        modelLeft.setNumRows(cellsLeft.size());

        // モデルに設定して、セットする
        modelLeft.setCells(cellsLeft);
        dialog.ssSearchItem.setDataSource(modelLeft);
        dialog.ssSearchItem.setRowSelection(intIndex, intIndex);
        dialog.ssSearchItem.setCurrentCell(intIndex, 0);

        // データ作成既存の行を削除します
        Vector cellsRight = modelRight.getCells();
        // Deletes the selected block from the aggregation table by repeated removal at startRow.
        for (int i = startRow; i <= endRow; i++) {
            cellsRight.remove(startRow);
        }
        modelRight.setNumRows(cellsRight.size());

        modelRight.setCells(cellsRight);
        dialog.ssCoefficientInfo.setDataSource(modelRight);
        if (startRow == 0) { // 1行目
            dialog.ssCoefficientInfo.setRowSelection(0, 0);
            dialog.ssCoefficientInfo.setCurrentCell(0, 0);
        } else {
            if (cellsRight.size() > startRow) {
                dialog.ssCoefficientInfo.setRowSelection(startRow, startRow);
                dialog.ssCoefficientInfo.setCurrentCell(startRow, 0);
            } else {
                dialog.ssCoefficientInfo.setRowSelection(startRow - 1, startRow - 1);
                dialog.ssCoefficientInfo.setCurrentCell(startRow - 1, 0);
            }
        }

        // ボタンの制御
        dialog.btnCoefficientInfoEntry.setEnabled(true);
        // Only the aggregation add button is re-enabled; the remove button is disabled when the
        // aggregation table is empty.
        if (dialog.ssCoefficientInfo.getNumRows() == 0) {
            dialog.btnCoefficientInfoCancel.setEnabled(false);
        }

        // チェックを行う
        setEnabled();
    }

    /**
     * SSにより、画面コントロール
     * 
     * @param row
     */
    public void cntrolComponentBySS(int row) {

        // With an empty left list there is no row to read, so the button is left unchanged.
        if (dialog.ssSearchItem.getNumRows() == 0) {
            return;
        }

        JCVectorDataSource modelSearch = (JCVectorDataSource) dialog.ssSearchItem.getDataSource();
        // The fourth stored value, copied from itemList[i][2] when the list was built, is the flag
        // for this row.
        String isNumber = Util.avoidNull(modelSearch.getTableDataItem(row, 3));

        // The aggregation add button follows that flag converted by BooleanUtil.toBoolean.
        dialog.btnCoefficientInfoEntry.setEnabled(BooleanUtil.toBoolean(isNumber));
    }

    /**
     * ＣＨＥＣＫを行う
     */
    public void setEnabled() {

        // 縦軸項目・横軸項目・集計情報の各スプレッドシートの中に値が存在すれば、EXCEL出力ボタンが活性化
        boolean enabledExcel = dialog.ssVerticalAxis.getNumRows() != 0 && dialog.ssHorizontalAxis.getNumRows() != 0
                               && dialog.ssCoefficientInfo.getNumRows() != 0;
        // Excel output needs at least one row in each of the three target tables, which also gives
        // excelOutPut a non-empty index list for each.
        dialog.btnExcel.setEnabled(enabledExcel);

        // 縦軸項目のスプレッドシートで2つ以上の項目が選択された場合のみ小計チェックボックスが活性化
        boolean enableTotal = dialog.ssVerticalAxis.getNumRows() >= 2;
        // Subtotals need at least two vertical rows; the checkbox is also cleared so excelOutPut
        // never sends a selected subtotal with fewer than two.
        dialog.chkSubtotalStatus.setEnabled(enableTotal);
        if (!enableTotal) {
            dialog.chkSubtotalStatus.setSelected(false);
        }
    }

    /**
     * ダイアログを開きます.
     */
    public void show() {
        // Shows the dialog built in the constructor.
        dialog.setVisible(true);
    }

    /**
     * ダイアログを閉じる
     */
    public void disposeDialog() {
        // Hides the dialog without calling dispose, so show can display it again with its current
        // state.
        dialog.setVisible(false);
    }
}
