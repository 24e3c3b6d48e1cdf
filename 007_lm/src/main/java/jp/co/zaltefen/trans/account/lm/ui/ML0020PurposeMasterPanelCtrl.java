/*
 * Drives a maintenance screen for purpose master records. It fetches records in a code range from
 * a servlet and shows them in a spreadsheet table, one 66-column row per record, with the record
 * object itself kept in column 65. Insert, update and copy go through a dialog and are saved by
 * modify(), which sets the shared isSaved flag that each caller checks before going on. After a
 * save, modifySpreadRow() fetches only the saved code again and appends or replaces that one row
 * instead of reloading the list. Delete and Excel download also go to the same servlet, with a
 * different flag value each time.
 */
package jp.co.zaltefen.trans.account.lm.ui;

import com.klg.jclass.table.CellStyleModel;
import com.klg.jclass.table.JCCellStyle;
import com.klg.jclass.table.TableDataModel;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.account.lm.entity.LM_USE_MST;
import jp.co.zaltefen.trans.account.lm.entity.LM_USE_MSTSearch;
import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 目的マスタメンテナンス画面クラス
 */
public class ML0020PurposeMasterPanelCtrl extends TPanelCtrlBase {

    /** 目的マスタメンテナンス画面 */
    private ML0020PurposeMasterPanel panel;

    /** 対象サーブレット名 */
    private static final String TARGET_SERVLET = "ML0020PurposeMasterServlet";

    /** 新規処理区分 */
    private static int INSERT_KBN = 0;

    /** 更新区分 */
    private static int UPD_KBN = 1;

    /** PRGID */
    protected final static String PRG_ID = "ML0020";

    /** 区分 */
    private Map classKbnMap;

    /** 区分(表記用) */
    private String classText = "";

    /**
     * Data source shared by init() and setDataList(); setDataList() points it at whatever source
     * the table holds at that moment, so it does not stay the instance created here.
     */
    JCVectorDataSource ds = new JCVectorDataSource();

    /** 直前の保存結果 */
    private boolean isSaved = false;

    /**
     * コンストラクター
     */
    public ML0020PurposeMasterPanelCtrl( ) {
        // The panel must exist before init() runs, because init() works on its table and fields;
        // an init failure is passed to errorHandler with E00010 rather than thrown, so
        // construction still completes.
        panel = new ML0020PurposeMasterPanel(this);
        try {
            // 画面初期化処理
            init();
        } catch (Exception e) {
            errorHandler(panel, e, "E00010");
        }
    }

    /**
     * 初期化
     */
    private void init() {
        // Puts the cursor in the begin-code field when the screen opens.
        panel.ctrlBeginPurpose.getField().requestFocus();

        // The centered style is built from the table's default style, and setCellStyle then
        // applies it to column 5, which holds the purpose class text.
        CellStyleModel defaultStyle = panel.ssJournal.getDefaultCellStyle();
        // settings for the cell style used by the spreadsheet
        JCCellStyle centerStyle = new JCCellStyle(defaultStyle);
        // 目的区分列は中央寄せ
        centerStyle.setHorizontalAlignment(SwingConstants.CENTER);
        // Table Settings for the style
        panel.ssJournal.setCellStyle(-997, 5, centerStyle);

        // Starts with 6 columns and no rows; setDataList() later sets the column count from the
        // width of the first row it is given, which is 66 for rows built in this class.
        ds.setNumColumns(6);
        ds.setNumRows(0);
        panel.ssJournal.setDataSource(ds);

        // 区分初期表示設定
        messageIDForMapData();
    }

    /**
     * MapData用メッセージ取得
     */
    private void messageIDForMapData() {
        // LinkedHashMap keeps the keys in insertion order "1", "2", "9", and the dialogs receive
        // this same map; its values are display words used as the column 5 text.
        classKbnMap = new LinkedHashMap();
        classKbnMap.put("1", getWord("C02759"));

        classKbnMap.put("2", getWord("C02760"));

        classKbnMap.put("9", getWord("C00338"));
    }

    /**
     * ボタンロック処理
     * @param boo
     */
    private void lockBtn(boolean boo) {
        // true enables the delete, edit and copy buttons and false disables them, so callers pass
        // "rows exist" to get buttons that match the list.
        panel.btnDelete.setEnabled(boo);
        panel.btnEdit.setEnabled(boo);
        panel.btnCopy.setEnabled(boo);
    }

    /**
     * @see jp.co.zaltefen.trans.common.client.TPanelCtrlBase#getPanel()
     */
    public TPanelBusiness getPanel() {
        return panel;
    }

    /**
     * 登録ボタン処理
     */
    protected void insertPurpose() {
        try {
            // The flow is: show the dialog, stop if it was not settled, save as an insert, stop if
            // the save failed, then add the saved record's row to the table.
            ML0020PurposeMasterDialogCtrl dialog = new ML0020PurposeMasterDialogCtrl(( panel )
                .getParentFrame(), "C01698");

            dialog.setUpdKenMap(classKbnMap);

            // ダイアログを表示
            dialog.show();
            // OKボタン以外の場合、処理終了
            if (!dialog.isSettle()) {
                return;
            }
            // modify() sets isSaved, and the check right after it is the only way this method
            // learns whether the save failed.
            this.modify(dialog.getDataList(), true);
            if (!isSaved) {
                return;
            }
            // Enables the row buttons because a new record now exists; modifySpreadRow() sets them
            // again from the final row count.
            this.lockBtn(true);
            // Fetches the saved code from the servlet and appends it as the last row.
            modifySpreadRow(dialog.getDataList().getUSE_CODE(), INSERT_KBN);
        } catch (Exception e) {
            errorHandler(panel, e);
        }

    }

    /**
     * 更新ボタン処理
     */
    protected void updatePurpose() {
        try {
            ML0020PurposeMasterDialogCtrl dialog = new ML0020PurposeMasterDialogCtrl(( panel )
                .getParentFrame(), "C00977");
            // The selected record is read from column 65 before the dialog opens, so the dialog
            // starts from the row's stored record object.
            LM_USE_MSTSearch lmUseMst = this.getSelectedRecord();

            dialog.setUpdKenMap(classKbnMap);
            // "update" mode; the save below passes isInsert=false, so the servlet receives flag
            // "update".
            dialog.setValues(lmUseMst, "update");

            dialog.show();
            // OKボタン以外の場合、処理終了
            if (!dialog.isSettle()) {
                return;
            }

            modify(dialog.getDataList(), false);
            if (!isSaved) {
                return;
            }
            // UPD_KBN makes setModifyCell() overwrite the current row in place.
            modifySpreadRow(dialog.getDataList().getUSE_CODE(), UPD_KBN);
        } catch (Exception e) {
            errorHandler(panel, e);
        }

    }

    /**
     * コピーボタン処理
     */
    protected void copyPurpose() {
        try {
            ML0020PurposeMasterDialogCtrl dialog = new ML0020PurposeMasterDialogCtrl(( panel )
                .getParentFrame(), "C01738");
            // Copy pre-fills the dialog from the selected record but opens it in "insert" mode,
            // then saves as an insert and appends a new row, leaving the source row unchanged.
            LM_USE_MSTSearch lmUseMst = this.getSelectedRecord();

            dialog.setUpdKenMap(classKbnMap);
            dialog.setValues(lmUseMst, "insert");
            dialog.show();
            // OKボタン以外の場合、処理終了
            if (!dialog.isSettle()) {
                return;
            }
            modify(dialog.getDataList(), true);
            if (!isSaved) {
                return;
            }
            modifySpreadRow(dialog.getDataList().getUSE_CODE(), INSERT_KBN);

        } catch (Exception e) {
            errorHandler(panel, e);
        }
    }

    /**
     * 画面上で選択されたレコード情報を取得する<BR>
     * 
     * @return LM_USE_MSTSearch 選択レコード情報
     * @throws Exception 
     */
    private LM_USE_MSTSearch getSelectedRecord() throws Exception {
        // 選択レコードの情報を取得する
        int nomRow = panel.ssJournal.getCurrentRow();
        // Column 65 holds the LM_USE_MSTSearch placed there by getOutPutData() or setModifyCell();
        // the row index comes from the table's current row.
        TableDataModel model = panel.ssJournal.getDataSource();
        // 選択レコードのドメインを取得する
        return ( LM_USE_MSTSearch ) model.getTableDataItem(nomRow, 65);
    }

    /**
     * 選択レコードを修正する<BR>
     * 
     * @param krnCode
     * @param updKbn
     * @throws IOException
     */
    private void modifySpreadRow(String krnCode, int updKbn) throws IOException {

        // Returns the table's rows with the re-fetched record appended (insert) or set at the
        // current row (update), or an empty vector when the servlet found no record.
        Vector<Vector> cells = setModifyCell(krnCode, updKbn);

        TTable ssPanelSpread = panel.ssJournal;

        // Read before setDataList() so that it still names the row the user edited.
        int row = ssPanelSpread.getCurrentRow();

        setDataList(cells);

        // An empty result means setModifyCell() has already cleared the list and warned, so only
        // the selection is reset.
        if (cells.size() == 0) {
            // データが無くなっているので、処理なし　
            ssPanelSpread.setRowSelection( -999, 0);

        } else {
            if (updKbn == INSERT_KBN) {
                // 新規作成の場合、新規データの行を選択状態にする
                if (cells.size() != 1) {
                    // The new row is last, for example 5 rows give index 4; the vertical scroll
                    // becomes 4 times the pixel height of the previously current row, which is 80
                    // for 20-pixel rows.
                    int lastRow = cells.size() - 1;
                    selectSpreadRow(lastRow);
                    ssPanelSpread.getVertSB().setValue(lastRow * ssPanelSpread.getPixelHeight(row));

                } else {
                    // 新規作成して、データを1行したない場合
                    selectSpreadRow(0);
                }
            } else if (updKbn == UPD_KBN) {
                // 修正の場合、修正データの行を選択状態にする
                selectSpreadRow(row);
                // An updated row keeps its index, so the same row is selected again and scrolled
                // to by row times row height.
                ssPanelSpread.getVertSB().setValue(row * ssPanelSpread.getPixelHeight(row));
            }
            // 横スクロールを一番左へ
            ssPanelSpread.getHorizSB().setValue(0);
        }
        // ボタンロック処理
        lockBtn(panel.ssJournal.getDataSource().getNumRows() != 0);
    }

    /**
     * 入力されたコード情報の目的マスタ情報を取得<BR>
     * 
     * @return Vector スプレッドを変更後のColumn
     * @param updKbn
     * @param purCode
     * @throws IOException
     */
    private Vector<Vector> setModifyCell(String purCode, int updKbn) throws IOException {
        // Sends the same find request as reflesh(), but with begin and end both set to the one
        // code, so the range covers only that record.
        super.addSendValues("flag", "find");
        // 入力された目的コードの開始番号
        super.addSendValues("beginPurCode", purCode);
        super.addSendValues("endPurCode", purCode);

        // サーブレット呼び出し
        if (!request(TARGET_SERVLET)) {
            // A failed request is reported through errorHandler here.
            errorHandler(panel);
        }

        // サーブレットからの戻り値取得
        List<LM_USE_MSTSearch> recordData = super.getResultDtoList(LM_USE_MSTSearch.class);

        // No record came back, so the whole list is cleared, W00100 is shown and an empty vector
        // is returned, which modifySpreadRow() treats as "nothing to select".
        if (recordData.isEmpty()) {
            // clear data list
            clearDataList();
            // データが存在しません。
            showMessage(panel, "W00100");
            panel.ctrlBeginPurpose.getField().requestFocus();
            return new Vector<Vector>();
        }

        // The new row is added to or set in the vector returned by getCells(), and that vector
        // goes back to the caller, which passes it to setDataList().
        JCVectorDataSource modifyDs = ( JCVectorDataSource ) panel.ssJournal.getDataSource();

        Vector<Vector> cells = modifyDs.getCells();

        // Each add(index, ...) lands at the vector's current end, so the row is filled in index
        // order and ends up with the same 66-column layout as getOutPutData().
        Vector colum = new Vector();
        // Layout: 0-4 codes and names, 5 class text, 6-32 account codes in triples (科目, 補助科目,
        // 内訳科目) for seven categories, 33-35 user, update time and program, 36-62 the matching
        // account names, 63 input date, 64 numeric class, 65 the record.
        for (LM_USE_MSTSearch bean : recordData) {
            /** コード */
            colum.add(0, Util.avoidNull(bean.getKaiCode())); // 会社コード
            colum.add(1, Util.avoidNull(bean.getUseCode())); // 目的コード
            colum.add(2, Util.avoidNull(bean.getUseName())); // 目的名称
            colum.add(3, Util.avoidNull(bean.getUseNameS())); // 目的名称(略称)
            colum.add(4, Util.avoidNull(bean.getUseNameK())); // 目的名称(画面用)

            // 目的区分
            classText = ( String ) classKbnMap.get(Util.avoidNull(bean.getUseGroupKbn()));
            colum.add(5, classText);

            /** 短期 */
            colum.add(6, Util.avoidNull(bean.getUseShortKmkCode())); // 科目
            colum.add(7, Util.avoidNull(bean.getUseShortHmkCode())); // 補助科目
            colum.add(8, Util.avoidNull(bean.getUseShortUmkCode())); // 内訳科目

            /** 長期 */
            colum.add(9, Util.avoidNull(bean.getUseLongKmkCode())); // 科目
            colum.add(10, Util.avoidNull(bean.getUseLongHmkCode())); // 補助科目
            colum.add(11, Util.avoidNull(bean.getUseLongUmkCode())); // 内訳科目

            /** 長期(短期分) */
            colum.add(12, Util.avoidNull(bean
                .getUseLongShortKmkCode())); // 科目
            colum.add(13, Util.avoidNull(bean
                .getUseLongShortHmkCode())); // 補助科目
            colum.add(14, Util.avoidNull(bean
                .getUseLongShortUmkCode())); // 内訳科目

            /** 未払利息 */
            colum.add(15, Util.avoidNull(bean
                .getUseInterestDueKmkCode())); // 科目
            colum.add(16, Util.avoidNull(bean
                .getUseInterestDueHmkCode())); // 補助科目
            colum.add(17, Util.avoidNull(bean
                .getUseInterestDueUmkCode())); // 内訳科目

            /** 受取利息 */
            colum.add(18, Util.avoidNull(bean
                .getUseInterestEarnKmkCode())); // 科目
            colum.add(19, Util.avoidNull(bean
                .getUseInterestEarnHmkCode())); // 補助科目
            colum.add(20, Util.avoidNull(bean
                .getUseInterestEarnUmkCode())); // 内訳科目

            /** 前払 */
            colum.add(21, Util.avoidNull(bean.getUsePrePaidKmkCode())); // 科目
            colum.add(22, Util.avoidNull(bean.getUsePrePaidHmkCode())); // 補助科目
            colum.add(23, Util.avoidNull(bean.getUsePrePaidUmkCode())); // 内訳科目

            /** 未払 */
            colum.add(24, Util.avoidNull(bean.getUseAccruedKmkCode())); // 科目
            colum.add(25, Util.avoidNull(bean.getUseAccruedHmkCode())); // 補助科目
            colum.add(26, Util.avoidNull(bean.getUseAccruedUmkCode())); // 内訳科目

            /** 前受 */
            colum.add(27, Util.avoidNull(bean.getUseDeferredKmkCode())); // 科目
            colum.add(28, Util.avoidNull(bean.getUseDeferredHmkCode())); // 補助科目
            colum.add(29, Util.avoidNull(bean.getUseDeferredUmkCode())); // 内訳科目

            /** 未収 */
            colum.add(30, Util.avoidNull(bean
                .getUseReceivableKmkCode())); // 科目
            colum.add(31, Util.avoidNull(bean
                .getUseReceivableHmkCode())); // 補助科目
            colum.add(32, Util.avoidNull(bean
                .getUseReceivableUmkCode())); // 内訳科目

            /** ユーザーID */
            colum.add(33, Util.avoidNull(bean.getUseID()));
            /** 更新日時 */
            colum.add(34, Util.avoidNull(bean.getUpdDate()));
            /** プログラムID */
            colum.add(35, Util.avoidNull(bean.getPrgID()));
            /** 短期の科目名称 */
            colum.add(36, Util.avoidNull(bean.getSkcName()));
            /** 短期の補助科目名称 */
            colum.add(37, Util.avoidNull(bean.getShcName()));
            /** 短期の内訳科目名称 */
            colum.add(38, Util.avoidNull(bean.getSucName()));
            /** 長期の科目名称 */
            colum.add(39, Util.avoidNull(bean.getLkcName()));
            /** 長期の補助科目名称 */
            colum.add(40, Util.avoidNull(bean.getLhcName()));
            /** 長期の内訳科目名称 */
            colum.add(41, Util.avoidNull(bean.getLucName()));
            /** 長期(短期分)の科目名称 */
            colum.add(42, Util.avoidNull(bean.getLskcName()));
            /** 長期(短期分)の補助科目名称 */
            colum.add(43, Util.avoidNull(bean.getLshcName()));
            /** 長期(短期分)の内訳科目名称 */
            colum.add(44, Util.avoidNull(bean.getLsucName()));
            /** 未払利息の科目名称 */
            colum.add(45, Util.avoidNull(bean.getIdkcName()));
            /** 未払利息の補助科目名称 */
            colum.add(46, Util.avoidNull(bean.getIdhcName()));
            /** 未払利息の内訳科目名称 */
            colum.add(47, Util.avoidNull(bean.getIducName()));
            /** 受取利息の科目名称 */
            colum.add(48, Util.avoidNull(bean.getIekcName()));
            /** 受取利息の補助科目名称 */
            colum.add(49, Util.avoidNull(bean.getIehcName()));
            /** 受取利息の内訳科目名称 */
            colum.add(50, Util.avoidNull(bean.getIeucName()));
            /** 前払の科目名称 */
            colum.add(51, Util.avoidNull(bean.getPkcName()));
            /** 前払の補助科目名称 */
            colum.add(52, Util.avoidNull(bean.getPhcName()));
            /** 前払の内訳科目名称 */
            colum.add(53, Util.avoidNull(bean.getPucName()));
            /** 未払の科目名称 */
            colum.add(54, Util.avoidNull(bean.getAkcName()));
            /** 未払の補助科目名称 */
            colum.add(55, Util.avoidNull(bean.getAhcName()));
            /** 未払の内訳科目名称 */
            colum.add(56, Util.avoidNull(bean.getAucName()));
            /** 前受の科目名称 */
            colum.add(57, Util.avoidNull(bean.getDkcName()));
            /** 前受の補助科目名称 */
            colum.add(58, Util.avoidNull(bean.getDhcName()));
            /** 前受の内訳科目名称 */
            colum.add(59, Util.avoidNull(bean.getDucName()));
            /** 未収の科目名称 */
            colum.add(60, Util.avoidNull(bean.getRkcName()));
            /** 未収の補助科目名称 */
            colum.add(61, Util.avoidNull(bean.getRhcName()));
            /** 未収の内訳科目名称 */
            colum.add(62, Util.avoidNull(bean.getRucName()));
            /** 登録日付 */
            colum.add(63, Util.avoidNull(bean.getInpDate()));
            /** 目的区分(数値) */
            colum.add(64, Util.avoidNull( Integer
                .valueOf(bean.getUseGroupKbn())));
            /** ドメイン */
            colum.add(65, bean);

        }
        // An insert appends at the end, so the new row's index is cells.size() - 1, which
        // modifySpreadRow() then selects.
        if (updKbn == INSERT_KBN) {

            // 行の追加
            cells.add(cells.size(), colum);
        } else if (updKbn == UPD_KBN) {

            // An update replaces the element at the current row, the same index that
            // modifySpreadRow() reads and selects again.
            cells.set(panel.ssJournal.getCurrentRow(), colum);

        }
        return cells;
    }

    /**
     * 入力されたコード情報の目的マスタ情報を保存<BR>
     * 
     * @throws Exception
     */
    private void modify(LM_USE_MST lmUseMstDto, boolean isInsert) throws Exception {
        // The single DTO is wrapped in a list for addSendDtoList, then sent with the insert or
        // update flag and the program ID.
        List lmUseMst = new LinkedList();

        lmUseMst.add(lmUseMstDto);

        super.addSendDtoList(lmUseMst);
        super.addSendValues("flag", isInsert ? "insert" : "update");
        super.addSendValues("PRGID", PRG_ID);

        // サーブレット呼び出し
        isSaved = request(TARGET_SERVLET);
        if (!isSaved) {
            // A failed save is reported here and not thrown; the caller checks isSaved before
            // refreshing the row.
            errorHandler(panel);
            return;
        }

    }

    /**
     * 削除ボタン処理
     */
    protected void deletePurpose() {
        // 選択した情報を削除してもいいですか
        if (showConfirmMessage(panel, "Q00016", "")) {
            try {

                // Column 1 of the current row holds the purpose code, which is the only key sent
                // with the delete flag.
                int nomRow = panel.ssJournal.getCurrentRow();
                TableDataModel model = panel.ssJournal.getDataSource();
                String useCode = ( String ) model.getTableDataItem(nomRow, 1);

                super.addSendValues("flag", "delete");
                super.addSendValues("useCode", useCode);

                // サーブレット呼び出し
                if (request(TARGET_SERVLET)) {
                    // 行の削除
                    deleteSpreadRow();
                } else {
                    // If the server delete fails the table is left unchanged, so the row stays
                    // visible.
                    errorHandler(panel);
                }

            } catch (IOException e) {
                // Both catch paths report through errorHandler(panel) without passing the
                // exception, unlike the handlers of the insert, update and copy methods.
                errorHandler(panel);
            } catch (Exception ex) {
                errorHandler(panel);
            }
        }
    }

    /**
     * データの削除
     */
    private void deleteSpreadRow() {
        // Removes the current row locally after a successful server delete, without fetching the
        // list again.
        int row = panel.ssJournal.getCurrentRow();
        JCVectorDataSource deleteDs = ( JCVectorDataSource ) panel.ssJournal.getDataSource();

        // Vector.remove(Object) removes the first element equal to rowData, and Vector equality
        // compares element by element.
        Vector cells = deleteDs.getCells();

        // 削除行の抽出
        Vector rowData = ( Vector ) cells.get(row);
        // 行の削除
        cells.remove(rowData);

        // The cells, row count and source are written back so that the table reflects the
        // shortened list.
        deleteDs.setCells(cells);
        deleteDs.setNumRows(cells.size());
        panel.ssJournal.setDataSource(deleteDs);

        // With rows left, the selection moves to row 0 and both scroll bars go to the start, not
        // to a neighbor of the deleted row.
        if (cells.size() == 0) {
            panel.ssJournal.setRowSelection( -999, 0);

        } else {
            // 0行目を選択状態にする
            selectSpreadRow(0);

            panel.ssJournal.getVertSB().setValue(0);
            panel.ssJournal.getHorizSB().setValue(0);
        }

        // ボタンロック処理
        this.lockBtn(panel.ssJournal.getDataSource().getNumRows() != 0);
    }

    /**
     * 指定した行を選択状態にする
     * 
     * @param row
     */
    private void selectSpreadRow(int row) {
        // Selects the single row range row..row and moves the current cell to its first column.
        panel.ssJournal.setRowSelection(row, row);
        panel.ssJournal.setCurrentCell(row, 0);
    }

    /**
     * 表示ボタン処理
     * 
     * @return true：表示成功、false：表示失敗
     */
    protected boolean findPurpose() {
        // The range check uses the raw values, while reflesh() trims them before sending.
        String beginPur = panel.ctrlBeginPurpose.getValue().toString();
        String endPur = panel.ctrlEndPurpose.getValue().toString();
        // Any exception from the check or the reload disables the row buttons, is reported, and
        // makes the method return false.
        try {
            // 目的コードの範囲のチェック
            if (!Util.isSmallerThen(beginPur, endPur)) {
                // 開始コードが終了コードより大きい場合はエラー
                panel.ctrlBeginPurpose.getField().requestFocus();
                // 範囲の指定に誤りがあります。
                showMessage(panel, "W00036", "");
                return false;
            }

            // Returns the result of reflesh().
            return reflesh();

        } catch (IOException e) {
            // ボタンロック処理
            this.lockBtn(false);
            errorHandler(panel);
        } catch (Exception ex) {
            // ボタンロック処理
            this.lockBtn(false);
            errorHandler(panel);

        }
        return false;
    }

    /**
     * データ表示処理
     * 
     * @return true：表示成功、false：表示失敗
     * @throws Exception
     */
    private boolean reflesh() throws Exception {
        // Never reassigned, so findPurpose returns false only for a bad range, a failed request or
        // an exception; an empty result still returns true.
        boolean dataExists = true;

        String beginPurCode = panel.ctrlBeginPurpose.getValue();
        String endPurCode = panel.ctrlEndPurpose.getValue();

        // Codes are trimmed before they go into the request.
        beginPurCode = beginPurCode.trim();
        endPurCode = endPurCode.trim();

        super.addSendValues("flag", "find");
        // 入力された目的コードの開始番号
        super.addSendValues("beginPurCode", beginPurCode);

        // 入力された目的コードの終了番号
        super.addSendValues("endPurCode", endPurCode);

        // サーブレット呼び出し
        if (!request(TARGET_SERVLET)) {
            errorHandler(panel);
            return false;
        }

        // サーブレットからの戻り値取得
        List<LM_USE_MSTSearch> recordData = super.getResultDtoList(LM_USE_MSTSearch.class);

        // An empty result clears the list and warns, then still falls through to setDataList()
        // with an empty vector and the row 0 selection below.
        if (recordData.isEmpty()) {
            // clear data list
            clearDataList();
            // データが存在しません。
            showMessage(panel, "W00100");
            panel.ctrlBeginPurpose.getField().requestFocus();
        }

        setDataList(getOutPutData(recordData));

        // Selects the first row and cell whatever the row count.
        panel.ssJournal.setRowSelection(0, 0);
        panel.ssJournal.setCurrentCell(0, 0);

        return dataExists;
    }

    /**
     * スプレッドにデータを設定
     * 
     * @param cells データ
     */
    void setDataList(Vector cells) {
        // Reuses the table's current source and points the ds field at it, creating a new source
        // only when the table has none.
        ds = ( JCVectorDataSource ) panel.ssJournal.getDataSource();
        if (ds == null) {
            ds = new JCVectorDataSource();
        }

        ds.setCells(cells);
        // The column count is taken from the first row, so an empty list keeps the previous count.
        if (cells.size() > 0) {
            Vector rec = ( Vector ) cells.get(0);
            ds.setNumColumns(rec.size());
        }
        // Row count follows the cell count; for example 3 records give 3 rows.
        ds.setNumRows(cells.size());

        panel.ssJournal.setDataSource(ds);

        // Enables edit, copy and delete only when rows exist, the same effect as
        // lockBtn(cells.size() > 0).
        panel.btnEdit.setEnabled(cells.size() > 0);
        panel.btnCopy.setEnabled(cells.size() > 0);
        panel.btnDelete.setEnabled(cells.size() > 0);
    }

    /**
     * サーバーから受け取ったレコード情報を画面上の一覧用の形式に変換
     * 
     * @param recordData
     * @return 一覧用のコード情報リスト
     */
    private Vector<Object> getOutPutData(List<LM_USE_MSTSearch> recordData) {
        // Builds one 66-column row per record, in the order the servlet returned them, with the
        // same layout as setModifyCell().
        Vector<Object> cells = new Vector<Object>();
        for (LM_USE_MSTSearch bean : recordData) {
            Vector colum = new Vector();
            /** コード */
            colum.add(0, Util.avoidNull(bean.getKaiCode())); // 会社コード
            colum.add(1, Util.avoidNull(bean.getUseCode())); // 目的コード
            colum.add(2, Util.avoidNull(bean.getUseName())); // 目的名称
            colum.add(3, Util.avoidNull(bean.getUseNameS())); // 目的名称(略称)
            colum.add(4, Util.avoidNull(bean.getUseNameK())); // 目的名称(画面用)

            // 目的区分
            classText = ( String ) classKbnMap.get(Util.avoidNull(bean.getUseGroupKbn()));
            colum.add(5, classText);

            /** 短期 */
            colum.add(6, Util.avoidNull(bean.getUseShortKmkCode())); // 科目
            colum.add(7, Util.avoidNull(bean.getUseShortHmkCode())); // 補助科目
            colum.add(8, Util.avoidNull(bean.getUseShortUmkCode())); // 内訳科目

            /** 長期 */
            colum.add(9, Util.avoidNull(bean.getUseLongKmkCode())); // 科目
            colum.add(10, Util.avoidNull(bean.getUseLongHmkCode())); // 補助科目
            colum.add(11, Util.avoidNull(bean.getUseLongUmkCode())); // 内訳科目

            /** 長期(短期分) */
            colum.add(12, Util.avoidNull(bean
                .getUseLongShortKmkCode())); // 科目
            colum.add(13, Util.avoidNull(bean
                .getUseLongShortHmkCode())); // 補助科目
            colum.add(14, Util.avoidNull(bean
                .getUseLongShortUmkCode())); // 内訳科目

            /** 未払利息 */
            colum.add(15, Util.avoidNull(bean
                .getUseInterestDueKmkCode())); // 科目
            colum.add(16, Util.avoidNull(bean
                .getUseInterestDueHmkCode())); // 補助科目
            colum.add(17, Util.avoidNull(bean
                .getUseInterestDueUmkCode())); // 内訳科目

            /** 受取利息 */
            colum.add(18, Util.avoidNull(bean
                .getUseInterestEarnKmkCode())); // 科目
            colum.add(19, Util.avoidNull(bean
                .getUseInterestEarnHmkCode())); // 補助科目
            colum.add(20, Util.avoidNull(bean
                .getUseInterestEarnUmkCode())); // 内訳科目

            /** 前払 */
            colum.add(21, Util.avoidNull(bean.getUsePrePaidKmkCode())); // 科目
            colum.add(22, Util.avoidNull(bean.getUsePrePaidHmkCode())); // 補助科目
            colum.add(23, Util.avoidNull(bean.getUsePrePaidUmkCode())); // 内訳科目

            /** 未払 */
            colum.add(24, Util.avoidNull(bean.getUseAccruedKmkCode())); // 科目
            colum.add(25, Util.avoidNull(bean.getUseAccruedHmkCode())); // 補助科目
            colum.add(26, Util.avoidNull(bean.getUseAccruedUmkCode())); // 内訳科目

            /** 前受 */
            colum.add(27, Util.avoidNull(bean.getUseDeferredKmkCode())); // 科目
            colum.add(28, Util.avoidNull(bean.getUseDeferredHmkCode())); // 補助科目
            colum.add(29, Util.avoidNull(bean.getUseDeferredUmkCode())); // 内訳科目

            /** 未収 */
            colum.add(30, Util.avoidNull(bean
                .getUseReceivableKmkCode())); // 科目
            colum.add(31, Util.avoidNull(bean
                .getUseReceivableHmkCode())); // 補助科目
            colum.add(32, Util.avoidNull(bean
                .getUseReceivableUmkCode())); // 内訳科目

            /** ユーザーID */
            colum.add(33, Util.avoidNull(bean.getUseID()));
            /** 更新日時 */
            colum.add(34, Util.avoidNull(bean.getUpdDate()));
            /** プログラムID */
            colum.add(35, Util.avoidNull(bean.getPrgID()));
            /** 短期の科目名称 */
            colum.add(36, Util.avoidNull(bean.getSkcName()));
            /** 短期の補助科目名称 */
            colum.add(37, Util.avoidNull(bean.getShcName()));
            /** 短期の内訳科目名称 */
            colum.add(38, Util.avoidNull(bean.getSucName()));
            /** 長期の科目名称 */
            colum.add(39, Util.avoidNull(bean.getLkcName()));
            /** 長期の補助科目名称 */
            colum.add(40, Util.avoidNull(bean.getLhcName()));
            /** 長期の内訳科目名称 */
            colum.add(41, Util.avoidNull(bean.getLucName()));
            /** 長期(短期分)の科目名称 */
            colum.add(42, Util.avoidNull(bean.getLskcName()));
            /** 長期(短期分)の補助科目名称 */
            colum.add(43, Util.avoidNull(bean.getLshcName()));
            /** 長期(短期分)の内訳科目名称 */
            colum.add(44, Util.avoidNull(bean.getLsucName()));
            /** 未払利息の科目名称 */
            colum.add(45, Util.avoidNull(bean.getIdkcName()));
            /** 未払利息の補助科目名称 */
            colum.add(46, Util.avoidNull(bean.getIdhcName()));
            /** 未払利息の内訳科目名称 */
            colum.add(47, Util.avoidNull(bean.getIducName()));
            /** 受取利息の科目名称 */
            colum.add(48, Util.avoidNull(bean.getIekcName()));
            /** 受取利息の補助科目名称 */
            colum.add(49, Util.avoidNull(bean.getIehcName()));
            /** 受取利息の内訳科目名称 */
            colum.add(50, Util.avoidNull(bean.getIeucName()));
            /** 前払の科目名称 */
            colum.add(51, Util.avoidNull(bean.getPkcName()));
            /** 前払の補助科目名称 */
            colum.add(52, Util.avoidNull(bean.getPhcName()));
            /** 前払の内訳科目名称 */
            colum.add(53, Util.avoidNull(bean.getPucName()));
            /** 未払の科目名称 */
            colum.add(54, Util.avoidNull(bean.getAkcName()));
            /** 未払の補助科目名称 */
            colum.add(55, Util.avoidNull(bean.getAhcName()));
            /** 未払の内訳科目名称 */
            colum.add(56, Util.avoidNull(bean.getAucName()));
            /** 前受の科目名称 */
            colum.add(57, Util.avoidNull(bean.getDkcName()));
            /** 前受の補助科目名称 */
            colum.add(58, Util.avoidNull(bean.getDhcName()));
            /** 前受の内訳科目名称 */
            colum.add(59, Util.avoidNull(bean.getDucName()));
            /** 未収の科目名称 */
            colum.add(60, Util.avoidNull(bean.getRkcName()));
            /** 未収の補助科目名称 */
            colum.add(61, Util.avoidNull(bean.getRhcName()));
            /** 未収の内訳科目名称 */
            colum.add(62, Util.avoidNull(bean.getRucName()));
            /** 登録日付 */
            colum.add(63, Util.avoidNull(bean.getInpDate()));
            /** 目的区分(数値) */
            colum.add(64, Util.avoidNull( Integer
                .valueOf(bean.getUseGroupKbn())));
            /** ドメイン */
            colum.add(65, bean);
            // Each record gets its own row vector, appended in input order.
            cells.add(colum);

        }

        // Row order matches the order of the list returned by the server.
        return cells;
    }

    /**
     * データリストをクリアする
     */
    private void clearDataList() {
        // An empty vector leaves the column count unchanged, sets zero rows and disables the row
        // buttons.
        setDataList(new Vector<Vector>());
    }

    /**
     * Excel出力ボタン処理
     */
    protected void outputExcel() {
        try {
            // Focus returns to the begin-code field before the confirm message; declining Q00011
            // ends the method without any request.
            panel.ctrlBeginPurpose.getField().requestFocus();
            //マスターデータをExcelファイルにダウンロードします。よろしいですか。
            if (!showConfirmMessage(panel, "Q00011", "")) {
                return;
            }

            Map<String, Object> conds = new HashMap<String, Object>();

            // The report request carries the untrimmed range values and the login language;
            // download() performs the servlet call.
            conds.put("flag", "report");

            conds.put("beginPurCode", panel.ctrlBeginPurpose.getValue());
            conds.put("endPurCode", panel.ctrlEndPurpose.getValue());
            conds.put("langCode", getLoginLanguage());

            // サーブレット呼び出し
            download(panel, TARGET_SERVLET, conds);
        } catch (Exception e) {
            // Failures are passed to errorHandler together with the exception.
            errorHandler(panel, e);

        }
    }
}
