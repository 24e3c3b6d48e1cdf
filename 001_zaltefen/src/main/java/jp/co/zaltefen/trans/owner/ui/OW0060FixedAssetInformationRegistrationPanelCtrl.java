/*
 * Drives the fixed asset registration screen. It checks the company and vessel From/To ranges,
 * asks TRAGET_SERVLET for matching records and loads them into the ssFixedAssetInformation table
 * through the panel's shared data source. New, copy and detail open OW0060EditDisplayDialogCtrl.
 * After OK, a findOne request refetches the saved record, which is then appended or put in place
 * of one row. Delete sends the selected row's key columns and removes that row. Server records
 * become 28-column rows, and columns 23 to 27 keep raw values that the dialogs and delete read
 * back by index.
 */
package jp.co.zaltefen.trans.owner.ui;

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

import jp.co.zaltefen.trans.common.client.TAppletClientBase;
import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.except.TRequestException;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.gui.message.FocusButton;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * OW0060FixedAssetInformationRegistration/固定資産情報登録のコントローラ
 */
public class OW0060FixedAssetInformationRegistrationPanelCtrl extends TPanelCtrlBase {

    /** コードから名称を取得するサーブレットパス */
    private static final String FINDNM_SERVLET = "CodeNameRefServlet";

    /** AppletClientのアクセス */
    TAppletClientBase aa = null;

    /** 固定資産情報登録のサーブレットパス */
    private static final String TRAGET_SERVLET = "OW0060FixedAssetInformationRegistrationServlet";

    /** 【固定資産情報登録】パネル */
    private OW0060FixedAssetInformationRegistrationPanel panel;

    /** 新規登録区分 */
    private static int INSERT_KBN = 0;

    /** 更新区分 */
    private static int UPD_KBN = 1;

    /**
     * コンストラクター
     */
    public OW0060FixedAssetInformationRegistrationPanelCtrl() {
        // The panel is built with this controller as its owner. Delete, detail and copy are then
        // disabled because no rows are loaded yet. lockBtn uses the panel's buttons, so it must
        // run after the panel exists.
        try {
            panel = new OW0060FixedAssetInformationRegistrationPanel(this);
            // ボタン制御
            this.lockBtn(false);
        } catch (Exception e) {
            // Any failure while building the panel or locking the buttons is reported with message
            // E00010 and not thrown from the constructor.
            this.errorHandler(this.panel, e, "E00010");
        }
    }

    /**
     * パネル取得
     * 
     * @return パネル画面
     */
    public TPanelBusiness getPanel() {
        return this.panel;
    }

    /**
     * 新規ボタンクリックイベント
     */
    void insert() {
        // New registration opens the edit dialog with nothing read from the table. The only preset
        // is the asset number field's shown notice, which starts as 000000.
        try {
            // ダイアログ生成
            OW0060EditDisplayDialogCtrl dialog = new OW0060EditDisplayDialogCtrl(this.panel.getParentFrame(), "C01698");
            dialog.dialog.ctrlAssetsNumber.setNoticeValue("000000");
            // ダイアログ表示
            dialog.show();

            // 「OK」以外はここで終了
            if (!dialog.isSettle()) {
                return;
            }
            // After OK, the saved record's key fields are read back from the dialog. The record is
            // refetched and appended as a new row, so the table shows what the server returned
            // rather than what was typed.
            List<String> findCondition = setFindCondition(dialog);
            modifySpreadRow(findCondition, INSERT_KBN);
        } catch (Exception e) {
            // Any failure here is reported as warning W00083. This includes a missing dialog value
            // or a failed refetch request.
            this.errorHandler(this.panel, e, "W00083");
        }
    }

    /**
     * 詳細ボタンクリックイベント
     */
    void update() {
        // The dialog is filled from the currently selected row. Update and copy use the same
        // column-to-key mapping, so any change to the row layout built by reflesh and
        // setModifyCell must be matched in both.
        try {
            // ダイアログ生成
            OW0060EditDisplayDialogCtrl dialog = new OW0060EditDisplayDialogCtrl(this.panel.getParentFrame(), "C00977");
            // 選択行取得
            int nomRow = this.panel.ssFixedAssetInformation.getCurrentRow();
            TableDataModel model = this.panel.ssFixedAssetInformation.getDataSource();
            // ダイアログに設定
            Map<String, Object> map = new TreeMap<String, Object>();
            // Columns 23 and 24 hold the raw type and status codes the server sent, not the
            // translated words shown in columns 0 and 1.
            map.put("assetKbn", model.getTableDataItem(nomRow, 23));
            map.put("status", model.getTableDataItem(nomRow, 24));
            map.put("kaiCode", model.getTableDataItem(nomRow, 2));
            map.put("kaiName", model.getTableDataItem(nomRow, 3));
            map.put("vessCode", model.getTableDataItem(nomRow, 4));
            map.put("vessName", model.getTableDataItem(nomRow, 5));
            map.put("assetKind", model.getTableDataItem(nomRow, 6));
            map.put("assetKindName", model.getTableDataItem(nomRow, 7));
            map.put("trueAsset", model.getTableDataItem(nomRow, 8));
            map.put("assetNo", model.getTableDataItem(nomRow, 9));
            map.put("assetName", model.getTableDataItem(nomRow, 10));
            map.put("acqDate", model.getTableDataItem(nomRow, 11));
            map.put("startYm", model.getTableDataItem(nomRow, 12));
            map.put("beginCost", model.getTableDataItem(nomRow, 13));
            map.put("cost", model.getTableDataItem(nomRow, 14));
            map.put("estimatedLife", model.getTableDataItem(nomRow, 15));
            map.put("salvageAmount", model.getTableDataItem(nomRow, 16));
            map.put("estimatedLife2", model.getTableDataItem(nomRow, 17));
            map.put("salvageAmount2", model.getTableDataItem(nomRow, 18));
            // Column 19 is not passed to the dialog. Columns 25 to 27 are the two depreciation
            // methods and the deginCostMst value that reflesh and setModifyCell append after the
            // raw codes.
            map.put("outLine", model.getTableDataItem(nomRow, 20));
            map.put("capNo", model.getTableDataItem(nomRow, 21));
            map.put("recType", model.getTableDataItem(nomRow, 22));
            map.put("deprMethod1", model.getTableDataItem(nomRow, 25));
            map.put("deprMethod2", model.getTableDataItem(nomRow, 26));
            map.put("deginCostMst", model.getTableDataItem(nomRow, 27));
            // The flag value update is passed together with IS_INSERT set to false below; copy
            // differs from this method only in these two settings.
            map.put("flag", "update");

            dialog.IS_INSERT = false;

            // 値セット
            dialog.setValues(map);

            // コントロールの制御
            dialog.show();

            // 「OK」以外はここで終了
            if (!dialog.isSettle()) {
                return;
            }
            // A confirmed edit refetches the record and puts it in place of the row at the current
            // selection. That must still be the row the dialog was opened from.
            List<String> findCondition = setFindCondition(dialog);
            modifySpreadRow(findCondition, UPD_KBN);
        } catch (Exception e) {
            this.errorHandler(this.panel, e, "E00009");
        }
    }

    /**
     * 複写ボタンクリックイベント
     */
    public void copy() {
        // Copy fills the dialog from the selected row exactly as update does but marks it as an
        // insert. Confirming therefore appends a new row instead of overwriting the source row.
        try {
            // ダイアログ生成
            OW0060EditDisplayDialogCtrl dialog = new OW0060EditDisplayDialogCtrl(this.panel.getParentFrame(), "C01738");
            // 選択行取得
            int nomRow = this.panel.ssFixedAssetInformation.getCurrentRow();
            TableDataModel model = this.panel.ssFixedAssetInformation.getDataSource();
            // ダイアログに設定
            Map<String, Object> map = new TreeMap<String, Object>();
            map.put("assetKbn", model.getTableDataItem(nomRow, 23));
            map.put("status", model.getTableDataItem(nomRow, 24));
            map.put("kaiCode", model.getTableDataItem(nomRow, 2));
            map.put("kaiName", model.getTableDataItem(nomRow, 3));
            map.put("vessCode", model.getTableDataItem(nomRow, 4));
            map.put("vessName", model.getTableDataItem(nomRow, 5));
            map.put("assetKind", model.getTableDataItem(nomRow, 6));
            map.put("assetKindName", model.getTableDataItem(nomRow, 7));
            map.put("trueAsset", model.getTableDataItem(nomRow, 8));
            map.put("assetNo", model.getTableDataItem(nomRow, 9));
            map.put("assetName", model.getTableDataItem(nomRow, 10));
            map.put("acqDate", model.getTableDataItem(nomRow, 11));
            map.put("startYm", model.getTableDataItem(nomRow, 12));
            map.put("beginCost", model.getTableDataItem(nomRow, 13));
            map.put("cost", model.getTableDataItem(nomRow, 14));
            map.put("estimatedLife", model.getTableDataItem(nomRow, 15));
            map.put("salvageAmount", model.getTableDataItem(nomRow, 16));
            map.put("estimatedLife2", model.getTableDataItem(nomRow, 17));
            map.put("salvageAmount2", model.getTableDataItem(nomRow, 18));
            map.put("outLine", model.getTableDataItem(nomRow, 20));
            map.put("capNo", model.getTableDataItem(nomRow, 21));
            map.put("recType", model.getTableDataItem(nomRow, 22));
            map.put("deprMethod1", model.getTableDataItem(nomRow, 25));
            map.put("deprMethod2", model.getTableDataItem(nomRow, 26));
            map.put("deginCostMst", model.getTableDataItem(nomRow, 27));
            map.put("flag", "insert");

            dialog.IS_INSERT = true;

            // 値セット
            dialog.setValues(map);

            // コントロールの制御
            dialog.show();

            // 「OK」以外はここで終了
            if (!dialog.isSettle()) {
                return;
            }
            List<String> findCondition = setFindCondition(dialog);
            // The copied record is refetched and appended at the end of the table, like a new
            // registration.
            modifySpreadRow(findCondition, INSERT_KBN);
        } catch (Exception e) {
            this.errorHandler(this.panel, e, "E00009");
        }
    }

    /**
     * 条件設定
     * 
     * @param dialog
     * @return 検索条件リスト
     */
    private List<String> setFindCondition(OW0060EditDisplayDialogCtrl dialog) {
        // Each value is read from the dialog's data map with toString. A key missing from that map
        // throws NullPointerException, which the calling button handler catches and reports.
        String kaiCode = dialog.getDataList().get("kaiCode").toString();
        String vessCode = dialog.getDataList().get("vessCode").toString();
        String trueAsset = dialog.getDataList().get("trueAsset").toString();
        String assetKbn = dialog.getDataList().get("assetKbn").toString();
        String assetNo = dialog.getDataList().get("assetNo").toString();
        String assetKind = dialog.getDataList().get("assetKind").toString();
        // Capitalization number and record type are fixed to 00 and 1 here rather than taken from
        // the dialog, so every refetch uses those two values.
        String capNo = "00";
        String recType = "1";
        String acqDate = dialog.getDataList().get("acqDate").toString();

        // The list order is a positional contract with setModifyCell. Index 5 is capNo and index 6
        // is assetKind, the reverse of the order in which the two are sent.
        List<String> findCondition = new ArrayList<String>();
        findCondition.add(kaiCode);
        findCondition.add(vessCode);
        findCondition.add(trueAsset);
        findCondition.add(assetKbn);
        findCondition.add(assetNo);
        findCondition.add(capNo);
        findCondition.add(assetKind);
        findCondition.add(recType);
        findCondition.add(acqDate);

        return findCondition;
    }

    /**
     * Spread行の追加or変更
     * 
     * @param findCondition
     * @param updKbn 新規OR更新
     * @throws TRequestException
     * @throws IOException
     */
    private void modifySpreadRow(List<String> findCondition, int updKbn) throws TRequestException, IOException {
        // setModifyCell returns the table's own cells Vector. It is already extended or changed in
        // place, or left unchanged when the server found nothing.
        Vector<Vector> cells = setModifyCell(findCondition, updKbn);

        TTable ssPanelSpread = this.panel.ssFixedAssetInformation;
        // The current row is captured before setDataList, because setDataList moves the selection
        // back to row 0.
        int row = ssPanelSpread.getCurrentRow();
        this.setDataList(cells);
        if (cells.size() == 0) {
            // With no rows there is no real row index, so the selection is given the same -999
            // value used in deleteSpreadRow.
            ssPanelSpread.setRowSelection(-999, 0);
        } else {
            if (updKbn == INSERT_KBN) {
                // After an insert the new row is the last one. For example, with three rows
                // lastRow is 2, and the vertical scrollbar moves to 2 times the pixel height of
                // the previously current row, which stands for the height of every row.
                if (cells.size() != 1) {
                    int lastRow = cells.size() - 1;
                    selectSpreadRow(lastRow);
                    ssPanelSpread.getVertSB().setValue(lastRow * ssPanelSpread.getPixelHeight(row));
                } else {
                    // A single row can only be the one just added, so row 0 is selected and no
                    // scrolling is needed.
                    selectSpreadRow(0);
                }
            } else if (updKbn == UPD_KBN) {
                // An update reselects the edited row at its old index and scrolls it back into
                // view.
                selectSpreadRow(row);
                ssPanelSpread.getVertSB().setValue(row * ssPanelSpread.getPixelHeight(row));
            }
            ssPanelSpread.getHorizSB().setValue(0);
        }
        // The buttons follow the row count, so an empty table leaves delete, detail and copy
        // disabled.
        lockBtn(ssPanelSpread.getDataSource().getNumRows() != 0);
    }

    /**
     * setModifyCell
     * 
     * @param findCondition
     * @param updKbn
     * @return Vector
     * @throws IOException
     * @throws TRequestException
     */
    private Vector<Vector> setModifyCell(List<String> findCondition, int updKbn) throws IOException, TRequestException {
        // The findOne request sends the nine key values from setFindCondition by position. capNo
        // reads index 5 and assetKind reads index 6.
        super.addSendValues("flag", "findOne");
        super.addSendValues("kaiCode", findCondition.get(0));
        super.addSendValues("vessCode", findCondition.get(1));
        super.addSendValues("trueAsset", findCondition.get(2));
        super.addSendValues("assetKbn", findCondition.get(3));
        super.addSendValues("assetNo", findCondition.get(4));
        super.addSendValues("assetKind", findCondition.get(6));
        super.addSendValues("capNo", findCondition.get(5));
        super.addSendValues("recType", findCondition.get(7));
        super.addSendValues("acqDate", findCondition.get(8));

        // 固定資産情報登録サーブレットに接続
        if (!this.request(TRAGET_SERVLET)) {
            // A failed request becomes a TRequestException, which the caller's catch reports. The
            // table is left untouched.
            throw new TRequestException();
        }

        // This cells Vector belongs to the table's data source, so the add or set at the end
        // changes the displayed data directly. modifySpreadRow then reloads it.
        JCVectorDataSource modifyDs = (JCVectorDataSource)this.panel.ssFixedAssetInformation.getDataSource();
        Vector<Vector> cells = modifyDs.getCells();

        Iterator recordIte = super.getResultList().iterator();
        // 結果を判断
        if (!recordIte.hasNext()) {
            // When no record matches, message W00100 is shown and the current rows are returned
            // unchanged, so the table keeps its previous contents.
            this.showMessage(this.panel, "W00100");
            return cells;
        }

        // One row Vector collects the converted fields. It is created once, before the record
        // loop, so every returned record adds its fields to this same Vector.
        Vector<String> colum = new Vector<String>();
        String strTemp = "";
        // 表示結果抜き出し
        int row = 0;
        while (recordIte.hasNext()) {
            Iterator dataIte = ((List)recordIte.next()).iterator();
            String strKubun = "";
            String strStatus = "";
            String deprMethod = "";
            String deprMethod2 = "";
            String deginCostMst = "";
            // column counts server fields, and the branches below map each field position to a
            // table column. Fields 23 to 26 are not stored at their own position, so after a full
            // record the row holds table columns 0 to 22.
            int column = 0;
            while (dataIte.hasNext()) {
                // 種別
                if (column == 0) {
                    strTemp = (String)dataIte.next();
                    // Field 0 is the type code. A value of 0 is shown as word C00495 and any other
                    // value as C00241; the raw code is kept for column 23.
                    if (strTemp.equals("0")) {
                        colum.add(column, getWord("C00495"));
                    } else {
                        colum.add(column, getWord("C00241"));
                    }
                    strKubun = strTemp;
                } else if (column == 1) {
                    // 状態
                    strTemp = (String)dataIte.next();
                    // Field 1 is the status code. Only 01 maps to word C01364 and every other
                    // value to C01470; the raw code is kept for column 24.
                    if (strTemp.equals("01")) {
                        colum.add(column, getWord("C01364"));
                    } else {
                        colum.add(column, getWord("C01470"));
                    }
                    strStatus = strTemp;
                } else if (column == 12) {
                    // 開始年月
                    strTemp = (String)dataIte.next();
                    // Field 12 is cut to its first seven characters for display. An empty value
                    // stays empty, and a non-empty value shorter than seven characters throws
                    // StringIndexOutOfBoundsException.
                    if (strTemp.length() > 0) {
                        colum.add(column, strTemp.substring(0, 7));
                    } else {
                        colum.add(column, "");
                    }
                } else if (column == 23) {
                    deprMethod = (String)dataIte.next();
                } else if (column == 24) {
                    deprMethod2 = (String)dataIte.next();
                } else if (column == 25) {
                    // Field 25 is a digit count, not a display value, and is not kept. It
                    // reformats the amounts already stored in columns 13, 14, 16 and 18 through
                    // toSpreadData. This relies on those fields coming earlier in the same record,
                    // and a non-numeric count throws NumberFormatException.
                    int iTenSu = Integer.parseInt((String)dataIte.next());
                    colum.setElementAt(toSpreadData(colum.get(13), iTenSu), 13);
                    colum.setElementAt(toSpreadData(colum.get(14), iTenSu), 14);
                    colum.setElementAt(toSpreadData(colum.get(16), iTenSu), 16);
                    colum.setElementAt(toSpreadData(colum.get(18), iTenSu), 18);
                } else if (column == 26) {
                    deginCostMst = (String)dataIte.next();
                } else {
                    colum.add(column, (String)dataIte.next());
                }
                column++;
            }
            // The held-back raw values are appended as columns 23 to 27, after the 23 display
            // columns. This gives the 28-column layout that update, copy and delete read by index.
            colum.add(23, strKubun);
            colum.add(24, strStatus);
            colum.add(25, deprMethod);
            colum.add(26, deprMethod2);
            colum.add(27, deginCostMst);
            row++;
        }
        // An insert appends the row at the end. An update puts it in place of the row at the
        // table's current selection.
        if (updKbn == INSERT_KBN) { // 新規登録
            // 行追加
            cells.add(cells.size(), colum);

        } else if (updKbn == UPD_KBN) { // 更新
            // 修正行セット
            cells.set(this.panel.ssFixedAssetInformation.getCurrentRow(), colum);
        }
        return cells;
    }

    /**
     * 削除ボタンクリックイベントです。
     */
    void delete() {
        // Confirmation Q00007 is shown with No as the focused button. Declining returns without
        // contacting the server.
        try {
            if (!this.showConfirmMessage(this.panel, FocusButton.NO, "Q00007")) {
                return;
            }
            // 選択行取得
            int nomRow = this.panel.ssFixedAssetInformation.getCurrentRow();
            TableDataModel model = this.panel.ssFixedAssetInformation.getDataSource();
            // コード取得
            String kaiCode = (String)model.getTableDataItem(nomRow, 2);
            String curCode = (String)model.getTableDataItem(nomRow, 4);

            // The send buffer is cleared first, so no values from an earlier request reach the
            // delete.
            super.clearSendValues();
            super.addSendValues("flag", "delete");
            super.addSendValues("kaiCode", kaiCode);
            super.addSendValues("vessCode", curCode);
            super.addSendValues("trueAsset", (String)model.getTableDataItem(nomRow, 8));
            super.addSendValues("assetKbn", (String)model.getTableDataItem(nomRow, 23));
            super.addSendValues("assetNo", (String)model.getTableDataItem(nomRow, 9));
            // Unlike the refetch built in setFindCondition, capNo and recType here come from the
            // row's own columns 21 and 22, not the fixed 00 and 1.
            super.addSendValues("capNo", (String)model.getTableDataItem(nomRow, 21));
            super.addSendValues("assetKind", (String)model.getTableDataItem(nomRow, 6));
            super.addSendValues("recType", (String)model.getTableDataItem(nomRow, 22));
            super.addSendValues("acqDate", (String)model.getTableDataItem(nomRow, 11));

            // Servlet呼び出し
            boolean rt = super.request(TRAGET_SERVLET);

            // On a failed request the error is reported and the row stays. The screen therefore
            // drops a row only after the server request succeeded.
            if (!rt) {
                this.errorHandler(this.panel);
                return;
            }
            // 削除行
            this.deleteSpreadRow();
        } catch (IOException e) {
            this.errorHandler(this.panel, e, "E00009");
        }
    }

    /**
     * 削除後のSpreadの再表示を行います。
     */
    private void deleteSpreadRow() {
        // The row is removed from the data source's own cells Vector. Vector.remove(Object)
        // removes the first row equal to the selected one, so if two rows have identical content,
        // the earlier one goes.
        int row = this.panel.ssFixedAssetInformation.getCurrentRow();
        JCVectorDataSource deleteDs = (JCVectorDataSource)this.panel.ssFixedAssetInformation.getDataSource();
        Vector<Vector> cells = deleteDs.getCells();
        Vector rowData = cells.get(row);
        cells.remove(rowData);

        // The row count is reset to the new size and the source is assigned again, so the table
        // redraws without the deleted row.
        deleteDs.setCells(cells);
        deleteDs.setNumRows(cells.size());

        this.panel.ssFixedAssetInformation.setDataSource(deleteDs);
        if (cells.size() == 0) {
            this.panel.ssFixedAssetInformation.setRowSelection(-999, 0);
        } else {
            // With rows left, the selection and both scrollbars go back to the top rather than
            // staying near the deleted position.
            selectSpreadRow(0);
            this.panel.ssFixedAssetInformation.getVertSB().setValue(0);
            this.panel.ssFixedAssetInformation.getHorizSB().setValue(0);
        }
        // Removing the last row disables delete, detail and copy.
        lockBtn(this.panel.ssFixedAssetInformation.getDataSource().getNumRows() != 0);
    }

    /**
     *選択した行を設定します。
     * 
     * @param row
     */
    private void selectSpreadRow(int row) {
        // Both row selection and current cell are set, because update, copy, delete and
        // modifySpreadRow read getCurrentRow.
        this.panel.ssFixedAssetInformation.setRowSelection(row, row);
        this.panel.ssFixedAssetInformation.setCurrentCell(row, 0);
    }

    /**
     * ダイアログチェックです。 対象:【固定資産情報登録】ダイアログ
     * 
     * @return true false
     */
    boolean checkDialog() {
        // 会社コード Fr To 大小チェック
        if (!Util.isSmallerThen(this.panel.ctrlBeginOwnerCompany.getValue(),
                                this.panel.ctrlEndOwnerCompany.getValue())) {
            // 警告メッセージを表示
            this.showMessage(this.panel, "W00036", "C01436"); // 会社コード:Fr
            // The company range is checked before the vessel range, so only the first failing
            // range is reported. Message W00036 names the field, focus moves to its From control,
            // and false stops the caller.
            this.panel.ctrlBeginOwnerCompany.requestTextFocus();
            return false;
        }

        // 船コード Fr To 大小チェック
        if (!Util.isSmallerThen(this.panel.ctrlBeginVessel.getValue(), this.panel.ctrlEndVessel.getValue())) {
            // 警告メッセージを表示
            this.showMessage(this.panel, "W00036", "C01479"); // 船コード:Fr
            this.panel.ctrlBeginVessel.requestTextFocus();
            return false;
        }
        // Passing both checks lets find and outptExcel go on to their server calls.
        return true;
    }

    /**
     * 表示ボタンクリックイベントです。
     */
    void find() {
        // Validation runs before anything is sent, so a failing range leaves the table and buttons
        // as they were.
        try {
            // ダイアログチェック
            if (!checkDialog()) {
                return;
            }
            // リフレッシュ
            reflesh();
            // reflesh already sets the buttons. Calling lockBtn again here covers the path where
            // reflesh returned early after a failed request.
            lockBtn(this.panel.ssFixedAssetInformation.getDataSource().getNumRows() != 0);

            if (this.panel.ssFixedAssetInformation.getDataSource().getNumRows() != 0) {
                return;
            }
            // W00100 is shown only when the refreshed table has no rows.
            this.showMessage(this.panel, "W00100");
        } catch (IOException e) {
            // On an I/O failure the row buttons are disabled, while the table keeps whatever rows
            // it had.
            lockBtn(false);
            this.errorHandler(this.panel, e, "E00009");
        }
    }

    /**
     * 詳細,削除、複写ボタンをロックします。 対象:【固定資産情報登録】ダイアログ
     * 
     * @param boo true false
     */
    void lockBtn(boolean boo) {
        // The three row actions are always enabled or disabled together, since each reads the
        // selected row.
        this.panel.btnDelete.setEnabled(boo); // 削除ボタン
        this.panel.btnEdit.setEnabled(boo); // 詳細ボタン
        this.panel.btnCopy.setEnabled(boo); // 複写ボタン
    }

    /**
     * リフレッシュをします。 対象:【固定資産情報登録】ダイアログ
     * 
     * @throws IOException 例外エラー
     */
    private void reflesh() throws IOException {
        // 会社コードFr
        String beginKaiCode = this.panel.ctrlBeginOwnerCompany.getValue().trim(); // 会社コードFr
        // Range values are trimmed before sending, the same way outptExcel trims them for the
        // report.
        String endKaiCode = this.panel.ctrlEndOwnerCompany.getValue().trim(); // 会社コードTo
        String beginVessCode = this.panel.ctrlBeginVessel.getValue().trim(); // 船コードFr
        String endVessCode = this.panel.ctrlEndVessel.getValue().trim(); // 船コードTo

        // The send buffer is cleared, so only the find flag and the four range values are sent.
        super.clearSendValues();
        super.addSendValues("flag", "find");
        super.addSendValues("beginKaiCode", beginKaiCode); // 会社コードFr
        super.addSendValues("endKaiCode", endKaiCode); // 会社コードTo
        super.addSendValues("beginVesselCode", beginVessCode); // 船コードFr
        super.addSendValues("endVesselCode", endVessCode); // 船コードTo
        // サーバー処理呼び出し
        boolean rt = super.request(TRAGET_SERVLET);

        // A failed request is reported, and the current table contents stay as they were.
        if (!rt) {
            this.errorHandler(this.panel);
            return;
        }
        // A fresh cells Vector is built, so the result takes the place of every existing row.
        Vector<Vector> cells = new Vector<Vector>();
        String strTemp = "";
        Iterator recordIte = super.getResultList().iterator();
        // 表示結果抜き出し
        int row = 0;
        while (recordIte.hasNext()) {
            Iterator dataIte = ((List)recordIte.next()).iterator();

            // Unlike setModifyCell, each record gets its own row Vector, so every record becomes a
            // separate table row.
            Vector<String> colum = new Vector<String>();
            String strKubun = "";
            String strStatus = "";
            String deprMethod = "";
            String deprMethod2 = "";
            String deginCostMst = "";
            int column = 0;
            while (dataIte.hasNext()) {
                // The field conversion matches setModifyCell step for step. A change to one must
                // be repeated in the other, or rows loaded by find will differ from rows added
                // after an edit.
                if (column == 0) {
                    // 種別
                    strTemp = (String)dataIte.next();
                    if (strTemp.equals("0")) {
                        colum.add(column, getWord("C00495"));
                    } else {
                        colum.add(column, getWord("C00241"));
                    }
                    strKubun = strTemp;
                } else if (column == 1) {
                    // 状態
                    strTemp = (String)dataIte.next();
                    if (strTemp.equals("01")) {
                        colum.add(column, getWord("C01364"));
                    } else {
                        colum.add(column, getWord("C01470"));
                    }
                    strStatus = strTemp;
                } else if (column == 12) {
                    // 開始年月
                    strTemp = (String)dataIte.next();
                    if (strTemp.length() > 0) {
                        colum.add(column, strTemp.substring(0, 7));
                    } else {
                        colum.add(column, "");
                    }
                } else if (column == 23) {
                    deprMethod = (String)dataIte.next();
                } else if (column == 24) {
                    deprMethod2 = (String)dataIte.next();
                } else if (column == 25) {
                    // Field 25 is the digit count used to reformat the amount columns 13, 14, 16
                    // and 18 already in this row.
                    int iTenSu = Integer.parseInt((String)dataIte.next());
                    colum.setElementAt(toSpreadData(colum.get(13), iTenSu), 13);
                    colum.setElementAt(toSpreadData(colum.get(14), iTenSu), 14);
                    colum.setElementAt(toSpreadData(colum.get(16), iTenSu), 16);
                    colum.setElementAt(toSpreadData(colum.get(18), iTenSu), 18);
                } else if (column == 26) {
                    deginCostMst = (String)dataIte.next();
                } else {
                    colum.add(column, (String)dataIte.next());
                }
                column++;
            }
            colum.add(23, strKubun);
            colum.add(24, strStatus);
            colum.add(25, deprMethod);
            colum.add(26, deprMethod2);
            colum.add(27, deginCostMst);
            // row counts up from 0, so records are appended in the order the server returned them.
            cells.add(row, colum);
            row++;
        }
        // setDataList puts these rows into the shared data source and selects row 0.
        this.setDataList(cells);
        this.lockBtn(this.panel.ssFixedAssetInformation.getDataSource().getNumRows() != 0);
    }

    /**
     * 詳細レベルを設定
     * 
     * @param data データ
     * @param digit 詳細レベル
     * @return データ
     */
    private String toSpreadData(String data, int digit) {
        // Null or empty input becomes an empty string, and numeric text is formatted by
        // NumberFormatUtil with the given digit count. Any other text is returned unchanged.
        if (Util.isNullOrEmpty(data)) {
            return "";
        } else {
            if (Util.isNumber(data)) {
                return NumberFormatUtil.formatNumber(data, Integer.valueOf(digit));
            }
        }
        return data;
    }

    /**
     * Excel出力ボタン押下処理
     */
    void outptExcel() {
        // The same range check as find runs first, followed by confirmation Q00011 on the parent
        // frame.
        try {
            // チェック
            if (!checkDialog()) {
                return;
            }

            if (!this.showConfirmMessage(this.panel.getParentFrame(), "Q00011")) {
                return;
            }

            // The report request uses a map passed to download rather than the send buffer. Its
            // vessel keys are beginVessCode and endVessCode, not the beginVesselCode and
            // endVesselCode that find sends.
            Map<String, Object> mapUrl = new HashMap<String, Object>();
            mapUrl.put("flag", "report");
            mapUrl.put("beginKaiCode", this.panel.ctrlBeginOwnerCompany.getValue().trim());
            mapUrl.put("endKaiCode", this.panel.ctrlEndOwnerCompany.getValue().trim());
            mapUrl.put("beginVessCode", this.panel.ctrlBeginVessel.getValue().trim());
            mapUrl.put("endVessCode", this.panel.ctrlEndVessel.getValue().trim());

            // Excel出力
            this.download(this.panel, TRAGET_SERVLET, mapUrl);

        } catch (Exception e) {
            this.errorHandler(this.panel, e, "E00009");
        }
    }

    // コードから名称を取得 フォーカスロスト
    /**
     * 会社コードFr/To Fromからのフォーカス移動
     * 
     * @param bfield 対象コントロール
     * @return 移動先フォーカス
     */
    boolean doOwnerCompanyLostFocus(TButtonField bfield) {
        // The name shown beside the company field is cleared first, so a failed or empty lookup
        // leaves no stale name.
        try {
            bfield.setNoticeValue("");
            String code = Util.avoidNull(bfield.getValue());
            // An empty code needs no lookup, and focus may move on.
            if (code.equals("")) {
                return true;
            }
            // A changed company clears the vessel code and name on the same side. A vessel is
            // looked up together with that side's company in doVesselLostFocus.
            if (bfield == this.panel.ctrlBeginOwnerCompany) {
                this.panel.ctrlBeginVessel.setValue("");
                this.panel.ctrlBeginVessel.setNoticeValue("");
            } else {
                this.panel.ctrlEndVessel.setValue("");
                this.panel.ctrlEndVessel.setNoticeValue("");
            }

            if (!Util.isNullOrEmpty(code)) {
                this.clearSendValues();
                this.addSendValues("flag", "findName");
                this.addSendValues("findType", "T_KAICODE");
                this.addSendValues("code", code);
                this.addSendValues("kaiCode", "");
                this.addSendValues("optParam1", "");
                this.addSendValues("optParam2", "");

                // On a successful findName request, the result map's key entry becomes the shown
                // name. A failed request leaves the name blank.
                boolean success = this.request(FINDNM_SERVLET);
                if (success) {
                    Map map = getResult();
                    bfield.setNoticeValue(Util.avoidNull(map.get("key")));
                }
            }
        } catch (IOException e) {
            this.errorHandler(this.panel, e, "E00009");
        }
        // Every path returns true, so leaving the company field is never blocked.
        return true;
    }

    /**
     * 船コードFr/To Fromからのフォーカス移動処理
     * 
     * @param bfield 対象コントロール
     * @return 移動先フォーカス
     */
    boolean doVesselLostFocus(TButtonField bfield) {
        // The shown vessel name is cleared first, and an empty code needs no lookup.
        try {
            bfield.setNoticeValue("");
            String code = Util.avoidNull(bfield.getValue());
            if (code.equals("")) {
                return true;
            }
            if (Util.isNullOrEmpty(code)) {
                return true;
            }
            String kaiCode = "";
            TButtonField tbOwnerCompany = null;
            // The From vessel pairs with the From company and the To vessel with the To company;
            // that company code is sent along with the vessel code.
            if (bfield == this.panel.ctrlBeginVessel) {
                kaiCode = this.panel.ctrlBeginOwnerCompany.getValue();
                tbOwnerCompany = this.panel.ctrlBeginOwnerCompany;
            } else {
                kaiCode = this.panel.ctrlEndOwnerCompany.getValue();
                tbOwnerCompany = this.panel.ctrlEndOwnerCompany;
            }
            if (!Util.isNullOrEmpty(kaiCode)) {
                this.clearSendValues();
                this.addSendValues("flag", "findName");
                this.addSendValues("findType", "T_VESSCODE");
                this.addSendValues("code", code);
                this.addSendValues("kaiCode", kaiCode);
                this.addSendValues("optParam1", "");
                this.addSendValues("optParam2", "");

                boolean success = this.request(FINDNM_SERVLET);
                if (success) {
                    Map map = getResult();
                    bfield.setNoticeValue(Util.avoidNull(map.get("key")));
                }
            } else {
                // Without a company on that side, message I00003 is shown, the vessel code is
                // cleared and focus goes to the company field. This false is the only false this
                // method returns.
                this.showMessage(this.panel, "I00003", "C00633");
                bfield.setValue("");
                tbOwnerCompany.requestTextFocus();
                return false;
            }
        } catch (IOException e) {
            this.errorHandler(this.panel, e, "E00009");
        }
        return true;
    }

    /**
     * 会社コードFr/Toボタン押下処理
     * 
     * @param bfield 対象コントロール
     */
    void doOwnerCompanyClick(TButtonField bfield) {
        // The opposite end of the range is passed to the selection dialog. The From button sends
        // the To value as end code, and the To button sends the From value as start code.
        try {
            String findType = "T_KAICODE";
            String kaiCode = "";
            String optParam1 = "";
            String optParam2 = "";
            String startCode = "";
            String endCode = "";
            if (bfield == this.panel.ctrlBeginOwnerCompany) {
                startCode = "";
                endCode = this.panel.ctrlEndOwnerCompany.getValue();
            } else {
                startCode = this.panel.ctrlBeginOwnerCompany.getValue();
                endCode = "";
            }
            CodeNameRefDisplayDialogCtrl dialog = new CodeNameRefDisplayDialogCtrl(this.panel.getParentFrame(),
                                                                                   findType,
                                                                                   startCode,
                                                                                   endCode,
                                                                                   kaiCode,
                                                                                   optParam1,
                                                                                   optParam2,
                                                                                   "");

            // ダイアログ表示
            dialog.show(true);

            // ダイアログで「OK」が押された場合
            if (dialog.isSettle()) {
                // info[0] becomes the code and info[1] the shown name. The same-side vessel is
                // cleared because it belonged to the previous company, and focus returns to the
                // company field.
                String[] info = dialog.getSelectedInfo();
                bfield.setValue(info[0]);
                bfield.setNoticeValue(info[1]);
                if (bfield == this.panel.ctrlBeginOwnerCompany) {
                    this.panel.ctrlBeginVessel.setValue("");
                    this.panel.ctrlBeginVessel.setNoticeValue("");
                    this.panel.ctrlBeginOwnerCompany.requestTextFocus();
                } else {
                    this.panel.ctrlEndVessel.setValue("");
                    this.panel.ctrlEndVessel.setNoticeValue("");
                    this.panel.ctrlEndOwnerCompany.requestTextFocus();
                }
            }
        } catch (Exception e) {
            this.errorHandler(this.panel, e, "E00009");
        }
    }

    /**
     * 船コードFr/Toボタン押下処理
     * 
     * @param bfield 対象コントロール
     */
    void doVesselActionClick(TButtonField bfield) {
        // Vessel selection needs the company on the same side, which is passed as kaiCode. The
        // opposite vessel field is passed as start or end code, as for companies.
        try {
            String findType = "T_VESSCODE";
            String kaiCode = "";
            String optParam1 = "";
            String optParam2 = "";
            String startCode = "";
            String endCode = "";
            if (bfield == this.panel.ctrlBeginVessel) {
                kaiCode = this.panel.ctrlBeginOwnerCompany.getValue();
                startCode = "";
                endCode = this.panel.ctrlEndVessel.getValue();
                // With no company, message I00003 is shown, focus goes to the company field and no
                // dialog opens.
                if (Util.isNullOrEmpty(kaiCode)) {
                    this.showMessage(this.panel, "I00003", "C00633");
                    this.panel.ctrlBeginOwnerCompany.requestTextFocus();
                    return;
                }
            } else {
                kaiCode = this.panel.ctrlEndOwnerCompany.getValue();
                startCode = this.panel.ctrlBeginVessel.getValue();
                endCode = "";
                if (Util.isNullOrEmpty(kaiCode)) {
                    this.showMessage(this.panel, "I00003", "C00633");
                    this.panel.ctrlEndOwnerCompany.requestTextFocus();
                    return;
                }
            }
            CodeNameRefDisplayDialogCtrl dialog = new CodeNameRefDisplayDialogCtrl(this.panel.getParentFrame(),
                                                                                   findType,
                                                                                   startCode,
                                                                                   endCode,
                                                                                   kaiCode,
                                                                                   optParam1,
                                                                                   optParam2,
                                                                                   "");
            // ダイアログ表示
            dialog.show(true);

            // ダイアログで「OK」が押された場合
            if (dialog.isSettle()) {
                // On OK the chosen code and name fill the field, and focus returns to it.
                String[] info = dialog.getSelectedInfo();
                bfield.setValue(info[0]);
                bfield.setNoticeValue(info[1]);

                if (bfield == this.panel.ctrlBeginVessel) {
                    this.panel.ctrlBeginVessel.requestTextFocus();
                } else {
                    this.panel.ctrlEndVessel.requestTextFocus();
                }
            }

        } catch (Exception e) {
            this.errorHandler(this.panel, e, "E00009");
        }
    }

    /**
     * setDataList
     * 
     * @param cells
     */
    void setDataList(Vector cells) {
        // The panel's single data source ds receives the new rows and row count. modifySpreadRow
        // and deleteSpreadRow work on this same source through the table.
        this.panel.ds.setCells(cells);
        this.panel.ds.setNumRows(cells.size());

        // Twenty rows are shown. Selection and current cell are reset to row 0 column 0, which is
        // why modifySpreadRow reads the current row before calling this.
        this.panel.ssFixedAssetInformation.setVisibleRows(20);
        this.panel.ssFixedAssetInformation.setDataSource(this.panel.ds);
        this.panel.ssFixedAssetInformation.setRowSelection(0, 0);
        this.panel.ssFixedAssetInformation.setCurrentCell(0, 0);

    }

}
