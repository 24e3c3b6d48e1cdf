/*
 * Drives a grid of rows keyed by owner-company code (column 6) and vessel code (column 0), filled
 * from the panel's servlet by a find over four From/To range fields. Each server record becomes a
 * 36-column string row, with dates cut to ten characters and numbers locale-formatted, and
 * setDataList then shows words in place of code columns. Insert, edit and copy open an edit
 * dialog, re-query only the confirmed company/vessel pair, and append or splice those rows;
 * setModifyCell stores the affected row in updRow for modifySpreadRow to select. Delete asks the
 * servlet first, then removes matching rows locally, and focus and button handlers fetch names
 * through CodeNameRefServlet.
 */
package jp.co.zaltefen.trans.owner.ui;

import com.klg.jclass.table.TableDataModel;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.io.IOException;
import java.text.NumberFormat;
import java.text.ParseException;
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
 * 船舶契約情報登録パネルのコントローラ
 */
public class OW0020CharteringContractInformationRegistrationPanelCtrl extends TPanelCtrlBase {

    /**
     * サーバ問い合せ用ServletのURL
     */
    private static final String FINDNM_SERVLET = "OW0020CharteringContractInformationRegistrationServlet";

    /**
     * パネルクラス
     */
    private OW0020CharteringContractInformationRegistrationPanel panel;

    /** 新規フラグ */
    private static int INSERT_KBN = 0;
    /** 更新フラグ */
    private static int UPD_KBN = 1;

    /** 修正行 */
    private int updRow = 0;

    /**
     * 前処理<br>
     */
    public OW0020CharteringContractInformationRegistrationPanelCtrl() {

        // Edit, copy and delete start disabled because no row exists yet to act on; every later
        // change to the grid sets them again through lockBtn, enabled only when rows are present.
        try {
            panel = new OW0020CharteringContractInformationRegistrationPanel(this);
            // ボタン設定
            lockBtn(false);

        } catch (Exception e) {
            errorHandler(panel, e, "E00010");
        }
    }

    /**
     * 画面Panelを取得する。
     *
     * @return 画面panel
     */
    @Override
    public TPanelBusiness getPanel() {
        return panel;
    }

    /**
     * チェック処理。<br>
     *
     * @return true:OK / false:NG
     */
    boolean checkDialog() {

        // 船輸会社From/Toチェック
        if (!Util.isSmallerThen(panel.ctrlBeginOwnerCompany.getValue(), panel.ctrlEndOwnerCompany.getValue())) {

            // W00036:{0}の大小関係が不正です。
            super.showMessage(panel, "W00036", "C01436");
            // Focus goes to the From field of the failing pair; the owner-company pair is checked
            // first, so at most one message is shown per call.
            panel.ctrlBeginOwnerCompany.requestTextFocus();
            return false;
        }

        // 船舶コードFrom/Toチェック
        if (!Util.isSmallerThen(panel.ctrlBeginVessel.getValue(), panel.ctrlEndVessel.getValue())) {

            // W00036:{0}の大小関係が不正です。
            super.showMessage(panel, "W00036", "C01479");
            panel.ctrlBeginVessel.requestTextFocus();
            return false;
        }
        // Both ranges passed; find and outptExcel send their request only after this returns true.
        return true;
    }

    /**
     * 新規ボタンを押す
     */
    void insert() {

        // Only the company and vessel codes are taken back from the dialog; every other column is
        // re-read from the server by modifySpreadRow, so the grid shows what the server holds
        // rather than what was typed.
        try {
            // ダイアログ作成
            OW0020CharteringContractInformationRegistrationEditDisplayDialogCtrl dialog =
                new OW0020CharteringContractInformationRegistrationEditDisplayDialogCtrl(panel.getParentFrame(), "C01698");

            // 追加新規
            dialog.IS_INSERT = true;
            dialog.show();
            // 変更ボタン無効化
            dialog.dialog.btnModify.setEnabled(false);
            // 削除ボタン無効化
            dialog.dialog.btnDelete.setEnabled(false);

            // キャンセルの場合、処理しない
            if (!dialog.isSettle()) {
                return;
            }
            // 入力項目取得
            String kaiCode = dialog.getDataList().get("kaiCode").toString();
            // toString needs both keys present in the dialog's data list; a missing key throws
            // inside the try and ends in the catch with W00083.
            String vessCode = dialog.getDataList().get("vessCode").toString();

            // INSERT_KBN makes setModifyCell append the fetched rows after the existing ones
            // instead of replacing a row.
            modifySpreadRow(kaiCode, vessCode, INSERT_KBN);

        } catch (Exception e) {
            errorHandler(panel, e, "W00083");
        }
    }

    /**
     * 編集ボタンを押す
     */
    void update() {

        // Prefills the dialog from the selected grid row, lets the user change or delete it, then
        // refreshes only the rows carrying the confirmed company and vessel codes.
        try {
            // ダイアログ作成
            OW0020CharteringContractInformationRegistrationEditDisplayDialogCtrl dialog =
                new OW0020CharteringContractInformationRegistrationEditDisplayDialogCtrl(panel.getParentFrame(), "C00977");
            // 新規でない
            dialog.IS_INSERT = false;
            // 選択した行
            int nomRow = panel.ssCharteringContractInformation.getCurrentRow();
            // データモデル
            TableDataModel model = panel.ssCharteringContractInformation.getDataSource();
            // エディットダイアログ ⇒ MAPデータ保管
            Map<String, Object> map = new TreeMap<String, Object>();

            // Map keys are the dialog's field names and the second argument is the grid column of
            // the 36-column layout built by setListColum and reflesh: 0 vessel code, 1 vessel
            // reference, 2 status code, 4 type, 5 weight, 6 and 7 company code and name.
            map.put("statusCode", model.getTableDataItem(nomRow, 2));
            map.put("kaiCode", model.getTableDataItem(nomRow, 6));
            map.put("kaiName", model.getTableDataItem(nomRow, 7));
            map.put("vessCode", model.getTableDataItem(nomRow, 0));
            map.put("vessName", model.getTableDataItem(nomRow, 1));
            map.put("shipType", model.getTableDataItem(nomRow, 4));
            map.put("capacity", model.getTableDataItem(nomRow, 5));
            // Column 8 holds text produced by DateUtil.toYMDString when the row was loaded, so it
            // is parsed back into a date here; an empty or null cell leaves builtDate out of the
            // map instead of storing an empty value.
            String temp = (String) model.getTableDataItem(nomRow, 8);
            if (!Util.avoidNull(temp).equals("")) {
                map.put("builtDate", DateUtil.toYMDDate(temp));
            }
            // Columns 10, 11, 14, 15 and 16 went through toSpreadData when loaded, so numeric
            // values reach the dialog as locale-formatted text, for example with grouping
            // separators, not as the server's raw digits.
            map.put("contractPriceUSD", model.getTableDataItem(nomRow, 10));
            map.put("contractPriceJPY", model.getTableDataItem(nomRow, 11));
            map.put("brokrage", model.getTableDataItem(nomRow, 12));
            map.put("percentage", model.getTableDataItem(nomRow, 14));
            map.put("cur", model.getTableDataItem(nomRow, 15));
            map.put("rate", model.getTableDataItem(nomRow, 16));
            map.put("remarks", model.getTableDataItem(nomRow, 17));
            // The flag value tells the dialog how it was opened; copy builds the same map with
            // flag copy.
            map.put("flag", "update");

            dialog.IS_INSERT = false;
            // 削除ボタン有効化
            dialog.dialog.btnDelete.setEnabled(true);
            // 編集ボタン有効化
            dialog.dialog.btnModify.setEnabled(true);
            // ダイアログ ⇒ map
            dialog.setValues(map);
            dialog.show();

            // キャンセルの場合、処理しない
            if (!dialog.isSettle()) {
                return;
            }
            // 入力項目取得
            String kaiCode = dialog.getDataList().get("kaiCode").toString();
            String vessCode = dialog.getDataList().get("vessCode").toString();

            // UPD_KBN makes setModifyCell put the fetched rows where the first row with the
            // confirmed key pair stood, keeping the order of all other rows.
            modifySpreadRow(kaiCode, vessCode, UPD_KBN);

        } catch (Exception e) {
            errorHandler(panel, e, "E00009");
        }
    }

    /**
     * 選択行を複写して新規登録する
     */
    public void copy() {

        // Same prefill as update, but the dialog opens in insert mode, so the grid appends the
        // resulting record instead of replacing the source row.
        try {
            // ダイアログ作成
            OW0020CharteringContractInformationRegistrationEditDisplayDialogCtrl dialog =
                new OW0020CharteringContractInformationRegistrationEditDisplayDialogCtrl(panel.getParentFrame(), "C01738");
            // 選択行
            int nomRow = panel.ssCharteringContractInformation.getCurrentRow();
            // データモデル
            TableDataModel model = panel.ssCharteringContractInformation.getDataSource();
            // エディットダイアログ ⇒ MAPデータ保管
            Map<String, Object> map = new TreeMap<String, Object>();

            // These column indexes must stay identical to those in update, since both read the
            // same grid layout.
            map.put("statusCode", model.getTableDataItem(nomRow, 2));
            map.put("kaiCode", model.getTableDataItem(nomRow, 6));
            map.put("kaiName", model.getTableDataItem(nomRow, 7));
            map.put("vessCode", model.getTableDataItem(nomRow, 0));
            map.put("vessName", model.getTableDataItem(nomRow, 1));
            map.put("shipType", model.getTableDataItem(nomRow, 4));
            map.put("capacity", model.getTableDataItem(nomRow, 5));
            String temp = (String) model.getTableDataItem(nomRow, 8);
            if (!Util.avoidNull(temp).equals("")) {
                map.put("builtDate", DateUtil.toYMDDate(temp));
            }
            map.put("contractPriceUSD", model.getTableDataItem(nomRow, 10));
            map.put("contractPriceJPY", model.getTableDataItem(nomRow, 11));
            map.put("brokrage", model.getTableDataItem(nomRow, 12));
            map.put("percentage", model.getTableDataItem(nomRow, 14));
            map.put("cur", model.getTableDataItem(nomRow, 15));
            map.put("rate", model.getTableDataItem(nomRow, 16));
            map.put("remarks", model.getTableDataItem(nomRow, 17));
            map.put("flag", "copy");

            // Unlike update, the dialog's modify and delete buttons are left as the dialog sets
            // them.
            dialog.IS_INSERT = true;
            // ダイアログ ⇒ map
            dialog.setValues(map);
            dialog.show();

            // キャンセルの場合、処理しない
            if (!dialog.isSettle()) {
                return;
            }
            // 入力項目取得
            String kaiCode = dialog.getDataList().get("kaiCode").toString();
            String vessCode = dialog.getDataList().get("vessCode").toString();

            // The copied record is handled as an insert, so the source row stays in the grid and
            // the fetched rows are appended.
            modifySpreadRow(kaiCode, vessCode, INSERT_KBN);

        } catch (Exception e) {
            errorHandler(panel, e, "E00009");
        }
    }

    /**
     * 修正処理後のスプレット画面補正処理。<br>
     *
     * @param companyCode 船主会社コード
     * @param vessCode 船舶コード
     * @param updKbn 1:更新 0:新規
     * @throws TRequestException 例外
     * @throws IOException
     * @throws ParseException
     */
    private void modifySpreadRow(String companyCode, String vessCode, int updKbn) throws TRequestException, IOException,
        ParseException {
        // スプレット用データモデル
        Vector<Vector> cells = setModifyCell(companyCode, vessCode, updKbn);

        // スプレット
        TTable ssPanelSpread = panel.ssCharteringContractInformation;
        // 再作成
        setDataList(cells);
        // 追加/更新無し
        if (cells.size() == 0) {
            // 表示行クリア
            ssPanelSpread.setRowSelection(-999, 0);

        } else {
            // 新規の場合
            if (updKbn == INSERT_KBN) {
                // updRow was just set by setModifyCell, which must run first; with exactly one
                // row, row 0 is selected and no vertical scrolling is done.
                if (cells.size() != 1) {
                    int lastRow = cells.size() - 1;
                    // Select修正された行
                    selectSpreadRow(updRow);
                    // The scroll value is the last row's index times one row's pixel height, e.g.
                    // 6 rows of 18 pixels give 5 × 18 = 90, bringing the appended rows near the
                    // bottom into view while updRow is the row selected.
                    ssPanelSpread.getVertSB().setValue(lastRow * ssPanelSpread.getPixelHeight(updRow));
                } else {
                    // Select修正された行
                    selectSpreadRow(0);
                }
                // 更新は修正された行を選択
            } else if (updKbn == UPD_KBN) {
                // Select修正された行
                selectSpreadRow(updRow);
                // Scrolls so the replaced row sits near the top of the view: updRow 4 with
                // 20-pixel rows gives 80.
                ssPanelSpread.getVertSB().setValue(updRow * ssPanelSpread.getPixelHeight(updRow));
            }
            // 水平のスクロールを左端にする
            ssPanelSpread.getHorizSB().setValue(0);
        }
        // ボタンFocuse
        lockBtn(ssPanelSpread.getDataSource().getNumRows() != 0);
    }

    /**
     * スプレットのデータモデル取得
     *
     * @param companyCode 船主会社コード
     * @param vessCode 船舶コード
     * @param updKbn 1:更新 0:新規
     * @return スプレットのデータモデル
     * @throws TRequestException 例外
     * @throws IOException
     * @throws ParseException
     */
    private Vector<Vector> setModifyCell(String companyCode, String vessCode, int updKbn) throws IOException,
        TRequestException, ParseException {
        // 引数設定
        super.addSendValues("flag", "find");
        // Begin and end both carry the one saved key pair, so the find returns only that company
        // and vessel combination, not the panel's search range.
        addSendValues("beginCompanyCode", companyCode);
        addSendValues("endCompanyCode", companyCode);
        addSendValues("beginVessCode", vessCode);
        addSendValues("endVessCode", vessCode);

        // サーバーから、検索条件に当てはまるデータを取得
        if (!request(FINDNM_SERVLET)) {
            // 通信エラー
            throw new TRequestException();
        }

        // The grid's current rows; in the insert path the fetched rows are added to this vector
        // directly.
        JCVectorDataSource modifyDs = (JCVectorDataSource) panel.ssCharteringContractInformation.getDataSource();
        // 追加一覧
        Vector<Vector> cells = modifyDs.getCells();
        // oldCells is read only in the update path, where it is walked to build a separate
        // newCells vector.
        Vector<Vector> oldCells = modifyDs.getCells();
        // 取り込むデータ
        Iterator recordIte = super.getResultList().iterator();

        // An empty result only warns; processing continues, so an insert leaves the grid as it was
        // and an update drops the rows that matched the key pair.
        if (!recordIte.hasNext()) {
            // W00100=該当データはありません
            showMessage(panel, "W00100");
        }
        // 新規の場合、該当行を追加する
        if (updKbn == INSERT_KBN) {
            int row = 0;
            // Each fetched record becomes a 36-column row appended after the existing ones, in
            // server order.
            while (recordIte.hasNext()) {

                List dataIte = (List) recordIte.next();
                Vector<String> colum = new Vector<String>();

                // データ設定
                setListColum(dataIte, colum);
                // 行追加
                cells.add(cells.size(), colum);
                row++;
            }

            // 自分が変更し、その行を特定
            boolean firstFlg = true;
            // updRow becomes the index of the first row from the top whose columns 0 and 6 equal
            // the saved vessel and company codes; if that pair already stood higher in the grid,
            // that earlier row is found. With no match, updRow keeps its previous value.
            for (int i = 0; i < cells.size(); i++) {
                Vector rowData = cells.get(i);

                if (rowData.get(0).equals(vessCode) && rowData.get(6).equals(companyCode)) {
                    if (firstFlg) {
                        updRow = i;
                    }
                    firstFlg = false;
                }
            }
            return cells;

            // 更新の場合、該当行を取得データで差し替える
        } else if (updKbn == UPD_KBN) {
            // 自分が変更し、その行を特定
            boolean firstFlg = true;

            // 最初の更新行を特定のFlag
            boolean addFlg = true;
            // 該当行を差し替えたデータ
            Vector<Vector> newCells = new Vector<Vector>();

            // row is the next free index in newCells; newRow counts how many fetched rows were
            // spliced in at the match.
            int row = 0;
            int newRow = 0;

            // Before the first match every old row is copied, so row equals i there and i + newRow
            // always points at the end of newCells. Example: old rows A, K, B with K matching and
            // fetched rows K1, K2 give A, K1, K2, B and updRow 1.
            for (int i = 0; i < oldCells.size(); i++) {
                Vector rowData = oldCells.get(i);

                // Only the first matching row is replaced by all fetched rows; later rows with the
                // same key pair are dropped, because addFlg is already false when they are reached
                // and the else branch does not copy them.
                if (rowData.get(0).equals(vessCode) && rowData.get(6).equals(companyCode)) {
                    if (addFlg) {
                        // データあれば、追加
                        newRow = 0;
                        while (recordIte.hasNext()) {

                            List dataIte = (List) recordIte.next();
                            Vector<String> colum = new Vector<String>();
                            setListColum(dataIte, colum);
                            // 指定された箇所に入る
                            newCells.add(i + newRow, colum);
                            newRow++;
                        }
                        // 一回のみ
                        addFlg = false;
                        // row moves past the inserted rows so the following old rows land after
                        // them.
                        row += newRow;
                        // 自分が変更し、その行を特定
                        if (firstFlg) {
                            updRow = i;
                        }
                        firstFlg = false;
                    }
                } else {
                    newCells.add(row, rowData);
                    row++;
                }
            }
            // The caller passes this new vector to setDataList, which installs it as the panel's
            // data source cells.
            return newCells;
        }
        // Any updKbn other than the two constants returns null, so callers pass only INSERT_KBN or
        // UPD_KBN.
        return null;
    }

    /**
     * サーバーの取得データを行データに設定<br>
     *
     * @param dataIte サーバーの取得データ
     * @param colum 行データ
     * @throws ParseException
     */
    private void setListColum(List dataIte, Vector<String> colum) throws ParseException {
        // Fills the 36-column row layout that update, copy and deleteSpreadRow index into; setSize
        // pads with nulls so every set below has a slot. reflesh builds the same layout inline, so
        // a column change has to be made in both places.
        colum.setSize(36);
        colum.set(0, (String) dataIte.get(0)); // 船舶コード
        colum.set(1, (String) dataIte.get(1)); // 船舶リファンレンス
        colum.set(2, (String) dataIte.get(2)); // 状態コード
        colum.set(3, (String) dataIte.get(3)); // 状態
        colum.set(4, (String) dataIte.get(4)); // タイプ
        String strValue; // double型の存放Temp
        strValue = (String) dataIte.get(5); // 重量
        // Numeric columns go through toSpreadData, which turns null or empty into an empty string
        // and numbers into locale-formatted text; other text is kept.
        colum.set(5, toSpreadData(strValue));
        colum.set(6, (String) dataIte.get(6)); // 船主会社コード

        colum.set(7, (String) dataIte.get(7)); // 船主会社
        String built = (String) dataIte.get(8); // 起工日
        // Only the first ten characters of a date value are kept and reformatted through DateUtil;
        // null, empty or shorter values become an empty string. A value DateUtil.toYMDDate cannot
        // read raises the ParseException this method declares.
        if (!Util.avoidNull(built).equals("") && built.length() >= 10) {
            built = built.substring(0, 10);
            colum.set(8, DateUtil.toYMDString(DateUtil.toYMDDate(built)));
        } else {
            colum.set(8, "");
        }

        colum.set(9, (String) dataIte.get(9)); // 建造年
        strValue = (String) dataIte.get(10);
        colum.set(10, toSpreadData(strValue)); // 契約価格USD
        strValue = (String) dataIte.get(11);
        colum.set(11, toSpreadData(strValue)); // 契約価格JPY
        colum.set(12, (String) dataIte.get(12)); // ブローカレート
        colum.set(13, (String) dataIte.get(13)); // 計算方式
        strValue = (String) dataIte.get(14);
        colum.set(14, toSpreadData(strValue)); // パーセンテージ
        strValue = (String) dataIte.get(15);
        colum.set(15, toSpreadData(strValue)); // 日割レート通貨
        strValue = (String) dataIte.get(16);
        colum.set(16, toSpreadData(strValue)); // 日割レート
        colum.set(17, (String) dataIte.get(17)); // 契約内容参照

        String formdate = (String) dataIte.get(18); // 契約期間開始
        // Contract start (18), contract end (19) and C/P date (26) follow the same ten-character
        // rule as column 8.
        if (!Util.avoidNull(formdate).equals("") && formdate.length() >= 10) {
            formdate = formdate.substring(0, 10);
            colum.set(18, DateUtil.toYMDString(DateUtil.toYMDDate(formdate)));
        } else {
            colum.set(18, "");
        }

        String todate = (String) dataIte.get(19); // 契約期間終了
        if (!Util.avoidNull(todate).equals("") && todate.length() >= 10) {
            todate = todate.substring(0, 10);
            colum.set(19, DateUtil.toYMDString(DateUtil.toYMDDate(todate)));
        } else {
            colum.set(19, "");
        }

        colum.set(20, (String) dataIte.get(20)); // 受取り通貨
        strValue = (String) dataIte.get(21);
        colum.set(21, toSpreadData(strValue)); // 日割レート
        colum.set(22, (String) dataIte.get(22)); // 計算式
        colum.set(23, (String) dataIte.get(23)); // 日割レート技術
        colum.set(24, (String) dataIte.get(24)); // トータルDWT

        colum.set(25, (String) dataIte.get(25)); // 計算式
        String cpdate = (String) dataIte.get(26); // C/P日
        if (!Util.avoidNull(cpdate).equals("") && cpdate.length() >= 10) {
            cpdate = cpdate.substring(0, 10);
            colum.set(26, DateUtil.toYMDString(DateUtil.toYMDDate(cpdate)));
        } else {
            colum.set(26, "");
        }
        colum.set(27, (String) dataIte.get(27)); // C/P港
        colum.set(28, (String) dataIte.get(28)); // C/P港状態

        colum.set(29, (String) dataIte.get(29)); // ペイントバージュ摘要
        colum.set(30, (String) dataIte.get(30)); // オプション
        colum.set(31, (String) dataIte.get(31)); // オプション摘要
        colum.set(32, (String) dataIte.get(32)); // 支払条件

        strValue = (String) dataIte.get(33);
        colum.set(33, toSpreadData(strValue)); // 預り率
        colum.set(34, (String) dataIte.get(34)); // 譲渡

        colum.set(35, (String) dataIte.get(35)); // 備考
    }

    /**
     * スプレット行を削除する。
     */
    void delete() {

        // Deletion keys on columns 6 and 0 of the selected row; the server is asked first and the
        // grid changes only when the request succeeds.
        try {
            // 確認メッセージ表示
            if (!showConfirmMessage(panel.getParentFrame(), "Q00007")) {
                return;
            }

            // 選択された行を取得
            int nomRow = panel.ssCharteringContractInformation.getCurrentRow();
            // データモデル取得
            TableDataModel model = panel.ssCharteringContractInformation.getDataSource();

            // 船主会社コード
            String kaiCode = (String) model.getTableDataItem(nomRow, 6);
            // 船舶コード
            String vessCode = (String) model.getTableDataItem(nomRow, 0);

            // Resets the send values built up by earlier requests before the delete parameters are
            // added.
            super.clearSendValues();

            // サーバ問い合わせ用パラメータ設定
            super.addSendValues("flag", "delete");
            // 船主会社コード
            super.addSendValues("kaiCode", kaiCode);
            // 船舶コード
            super.addSendValues("vessCode", vessCode);
            // request
            boolean rt = super.request(FINDNM_SERVLET);

            // 処理に失敗
            if (!rt) {

                // On failure the grid is left as it was; errorHandler is called here without a
                // message code.
                errorHandler(panel);
                return;
            }

            // スプレット行を削除する。
            deleteSpreadRow(kaiCode, vessCode);

        } catch (IOException e) {
            // Only IOException is caught; unchecked exceptions leave this method.
            errorHandler(panel, e, "E00009");
        }
    }

    /**
     * スプレット行を削除する。
     *
     * @param companyCode 船主会社コード
     * @param vesselCode 船舶コード
     */
    private void deleteSpreadRow(String companyCode, String vesselCode) {

        // Removes every grid row whose vessel and company codes match, not only the selected one,
        // so all rows for the deleted key pair disappear together.
        JCVectorDataSource modifyDs = (JCVectorDataSource) panel.ssCharteringContractInformation.getDataSource();
        // スプレットのデータ
        Vector<Vector> cells = modifyDs.getCells();
        // スプレットのデータを削除する
        for (int i = cells.size() - 1; i >= 0; i--) {
            // Walking from the end means a removal never shifts rows still to be visited.
            Vector rowData = cells.get(i);
            // 削除行の発見
            if (rowData.get(0).equals(vesselCode) && rowData.get(6).equals(companyCode)) {
                cells.remove(rowData);
            }
        }

        // データモデル作成
        modifyDs.setCells(cells);
        // データ件数
        modifyDs.setNumRows(cells.size());
        // スプレットにセットする
        panel.ssCharteringContractInformation.setDataSource(modifyDs);

        // スプレットのデータがクリアの場合
        if (cells.size() == 0) {
            // 表示行クリア
            panel.ssCharteringContractInformation.setRowSelection(-999, 0);
            // スプレットのデータがクリアではない場合
        } else {

            // After a delete the first row is selected and both scroll bars return to the start,
            // whichever row was removed.
            selectSpreadRow(0);
            // 垂直のスクロールを上端にする
            panel.ssCharteringContractInformation.getVertSB().setValue(0);
            // 水平のスクロールを左端にする
            panel.ssCharteringContractInformation.getHorizSB().setValue(0);
        }
        // ボタンFocuse
        lockBtn(panel.ssCharteringContractInformation.getDataSource().getNumRows() != 0);
    }

    /**
     * 指定行をFocus
     *
     * @param row 行番
     */
    private void selectSpreadRow(int row) {

        // 表示行フォーカス
        panel.ssCharteringContractInformation.setRowSelection(row, row);
        // 最初の列をカレントペインにセット
        panel.ssCharteringContractInformation.setCurrentCell(row, 0);
    }

    /**
     * 検索処理。<br>
     */
    void find() {

        // Runs checkDialog, reloads the grid through reflesh, then warns with W00100 only when the
        // grid ended up empty.
        try {
            // チェック処理。
            if (!checkDialog()) {
                return;
            }
            // If reflesh's request fails it returns early after errorHandler, leaving the previous
            // rows, so the row count checked next can still be non-zero.
            reflesh();
            // ボタンFocuse
            lockBtn(panel.ssCharteringContractInformation.getDataSource().getNumRows() != 0);

            if (panel.ssCharteringContractInformation.getDataSource().getNumRows() != 0) {
                return;
            }
            // W00100=該当データはありません
            super.showMessage(panel, "W00100");

        } catch (IOException e) {
            // ボタンFocuse
            lockBtn(false);
            // reflesh throws before replacing the grid, so older rows may still be shown while
            // edit, copy and delete are disabled.
            errorHandler(panel, e, "E00009");

        } catch (ParseException e) {
            // ボタンFocuse
            lockBtn(false);
            errorHandler(panel, e, "E00009");
        }
    }

    /**
     * ボタンFocuse<br>
     *
     * @param boo true:使える / false:使えない
     */
    void lockBtn(boolean boo) {
        // Edit, copy and delete always change together; no other button is touched here.
        panel.btnDelete.setEnabled(boo);
        panel.btnEdit.setEnabled(boo);
        panel.btnCopy.setEnabled(boo);
    }

    /**
     * 再検索処理
     *
     * @throws IOException
     * @throws ParseException
     */
    private void reflesh() throws IOException, ParseException {

        // 船主会社Fromコード
        String beginCompanyCode = panel.ctrlBeginOwnerCompany.getValue().trim();
        // 船主会社Toコード
        String endCompanyCode = panel.ctrlEndOwnerCompany.getValue().trim();
        // 船舶Fromコード
        String beginVessCode = panel.ctrlBeginVessel.getValue().trim();
        // 船舶Toコード
        String endVessCode = panel.ctrlEndVessel.getValue().trim();

        // Trims the four range fields and sends them with flag find; on success the whole grid is
        // rebuilt from the result, replacing all earlier rows.
        clearSendValues();

        // サーバ問い合わせ用パラメータ設定
        addSendValues("flag", "find");
        // 船主会社Fromコード
        addSendValues("beginCompanyCode", beginCompanyCode);
        // 船主会社Toコード
        addSendValues("endCompanyCode", endCompanyCode);
        // 船舶Fromコード
        addSendValues("beginVessCode", beginVessCode);
        // 船舶Toコード
        addSendValues("endVessCode", endVessCode);

        // request
        boolean rt = super.request(FINDNM_SERVLET);

        // 処理に失敗
        if (!rt) {
            errorHandler(panel);
            return;
        }
        // 再作成
        Vector<Vector> cells = new Vector<Vector>();
        // row is the insertion index and equals cells.size() at each add, so records are appended
        // in server order.
        Iterator recordIte = super.getResultList().iterator();
        int row = 0;

        while (recordIte.hasNext()) {

            List dataIte = (List) recordIte.next();
            Vector<String> colum = new Vector<String>();
            // Builds the same 36-column layout as setListColum, column for column, with the same
            // ten-character date rule and toSpreadData formatting; the two must be kept in step.
            colum.setSize(36);

            colum.set(0, (String) dataIte.get(0)); // 船舶コード
            colum.set(1, (String) dataIte.get(1)); // 船舶リファンレンス
            colum.set(2, (String) dataIte.get(2)); // 状態コード
            colum.set(3, (String) dataIte.get(3)); // 状態
            colum.set(4, (String) dataIte.get(4)); // タイプ
            String strValue; // double型の存放Temp
            strValue = (String) dataIte.get(5); // 重量
            colum.set(5, toSpreadData(strValue));
            colum.set(6, (String) dataIte.get(6)); // 船主会社コード
            colum.set(7, (String) dataIte.get(7)); // 船主会社
            String built = (String) dataIte.get(8); // 起工日
            if (!Util.avoidNull(built).equals("") && built.length() >= 10) {
                built = built.substring(0, 10);
                colum.set(8, DateUtil.toYMDString(DateUtil.toYMDDate(built)));
            } else {
                colum.set(8, "");
            }
            colum.set(9, (String) dataIte.get(9)); // 建造年
            strValue = (String) dataIte.get(10);
            colum.set(10, toSpreadData(strValue)); // 契約価格USD
            strValue = (String) dataIte.get(11);
            colum.set(11, toSpreadData(strValue)); // 契約価格JPY
            colum.set(12, (String) dataIte.get(12)); // ブローカレート
            colum.set(13, (String) dataIte.get(13)); // 計算方式
            strValue = (String) dataIte.get(14);
            colum.set(14, toSpreadData(strValue)); // パーセンテージ
            strValue = (String) dataIte.get(15);
            colum.set(15, toSpreadData(strValue)); // 日割レート通貨
            strValue = (String) dataIte.get(16);
            colum.set(16, toSpreadData(strValue)); // 日割レート
            colum.set(17, (String) dataIte.get(17)); // 契約内容参照

            String formdate = (String) dataIte.get(18); // 契約期間開始
            if (!Util.avoidNull(formdate).equals("") && formdate.length() >= 10) {
                formdate = formdate.substring(0, 10);
                colum.set(18, DateUtil.toYMDString(DateUtil.toYMDDate(formdate)));
            } else {
                colum.set(18, "");
            }

            String todate = (String) dataIte.get(19); // 契約期間終了
            if (!Util.avoidNull(todate).equals("") && todate.length() >= 10) {
                todate = todate.substring(0, 10);
                colum.set(19, DateUtil.toYMDString(DateUtil.toYMDDate(todate)));
            } else {
                colum.set(19, "");
            }

            colum.set(20, (String) dataIte.get(20)); // 受取り通貨
            strValue = (String) dataIte.get(21);
            colum.set(21, toSpreadData(strValue)); // 日割レート
            colum.set(22, (String) dataIte.get(22)); // 計算式
            colum.set(23, (String) dataIte.get(23)); // 日割レート技術
            colum.set(24, (String) dataIte.get(24)); // トータルDWT

            colum.set(25, (String) dataIte.get(25)); // 計算式
            String cpdate = (String) dataIte.get(26); // C/P日
            if (!Util.avoidNull(cpdate).equals("") && cpdate.length() >= 10) {
                cpdate = cpdate.substring(0, 10);
                colum.set(26, DateUtil.toYMDString(DateUtil.toYMDDate(cpdate)));
            } else {
                colum.set(26, "");
            }
            colum.set(27, (String) dataIte.get(27)); // C/P港
            colum.set(28, (String) dataIte.get(28)); // C/P港状態

            colum.set(29, (String) dataIte.get(29)); // ペイントバージュ摘要
            colum.set(30, (String) dataIte.get(30)); // オプション
            colum.set(31, (String) dataIte.get(31)); // オプション摘要
            colum.set(32, (String) dataIte.get(32)); // 支払条件

            strValue = (String) dataIte.get(33);
            colum.set(33, toSpreadData(strValue)); // 預り率
            colum.set(34, (String) dataIte.get(34)); // 譲渡

            colum.set(35, (String) dataIte.get(35)); // 備考

            cells.add(row, colum);
            row++;
        }

        setDataList(cells);
        // setDataList selects row 0 and sets the current cell; these two calls follow it so their
        // selection state is the one left in place after a search.
        panel.ssCharteringContractInformation.clearSelectedCells();
        panel.ssCharteringContractInformation.setCurrentCell(0, -997);
        // ボタンFocuse
        lockBtn(panel.ssCharteringContractInformation.getDataSource().getNumRows() != 0);
    }

    /**
     * サーバー値をスプレット値に変更
     *
     * @param data サーバー値
     * @return スプレット値
     */
    private String toSpreadData(String data) {
        // Null or empty gives an empty string; values Util.isNumber accepts are parsed as double
        // and formatted by the default locale's NumberFormat; other text is returned unchanged.
        // With comma grouping, 1234567.5 becomes 1,234,567.5; the default instance keeps at most
        // three fraction digits, so 0.12345 becomes 0.123 and 2.50 becomes 2.5.
        if (Util.isNullOrEmpty(data)) {
            return "";
        } else if (Util.isNumber(data)) {
            return NumberFormat.getNumberInstance().format(Double.parseDouble(data));
        } else {
            return data;
        }
    }

    /**
     * スプレットにセットする
     *
     * @param cells
     */
    public void setDataList(Vector cells) {
        // データソースに設定
        panel.ds.setCells(cells);
        // The raw rows become the data source cells, then code columns are overwritten cell by
        // cell with display words from getWord; vecTemp is read before each write to that column,
        // so each column's loaded code is what gets compared. Values outside the listed codes are
        // shown as loaded.
        panel.ds.setNumRows(cells.size());

        // 表示用の値に変換
        Vector vecTemp = null;
        for (int i = 0; i < cells.size(); i++) {
            vecTemp = (Vector) cells.get(i);

            // 状態
            String strStatus = (String) vecTemp.get(3);
            // Status column 3 maps 02 and 01 to two words; column 2 still holds the raw status
            // code, which update and copy pass to the dialog.
            if ("02".equals(strStatus)) {
                panel.ds.setCell(i, 3, getWord("C01470"));

            } else if ("01".equals(strStatus)) {
                panel.ds.setCell(i, 3, getWord("C01364"));

            } else {
                panel.ds.setCell(i, 3, strStatus);
            }

            // タイプ
            String strType = (String) vecTemp.get(4);
            // Type column 4 maps codes 01 to 05 to five words.
            if ("01".equals(strType)) {
                panel.ds.setCell(i, 4, getWord("C02253"));

            } else if ("02".equals(strType)) {
                panel.ds.setCell(i, 4, getWord("C02254"));

            } else if ("03".equals(strType)) {
                panel.ds.setCell(i, 4, getWord("C02255"));

            } else if ("04".equals(strType)) {
                panel.ds.setCell(i, 4, getWord("C02256"));

            } else if ("05".equals(strType)) {
                panel.ds.setCell(i, 4, getWord("C02257"));
            } else {
                panel.ds.setCell(i, 4, strType);
            }

            // 建造年
            String strbuilt = (String) vecTemp.get(8);
            String strnendo = (String) vecTemp.get(9);
            // Column 9 is replaced by the age getAge computes from columns 8 and 9 when
            // DateUtil.isDate accepts column 9's text; otherwise it stays as loaded.
            if (DateUtil.isDate(vecTemp.get(9).toString())) {
                panel.ds.setCell(i, 9, toSpreadData(getAge(strbuilt, strnendo)));
            } else {
                panel.ds.setCell(i, 9, strnendo);
            }

            // 計算方式
            String strBrokerage = (String) vecTemp.get(13);
            // Calculation method column 13 shows word C01444 for 02, while column 23 uses the same
            // word for 01.
            if ("02".equals(strBrokerage)) {
                panel.ds.setCell(i, 13, getWord("C01444"));

            } else if ("01".equals(strBrokerage)) {
                panel.ds.setCell(i, 13, getWord("C01448"));

            } else {
                panel.ds.setCell(i, 13, strBrokerage);
            }

            // パーセンテージ
            String strPercentage = (String) vecTemp.get(14);
            if ("0.00".equals(strPercentage)) {
                panel.ds.setCell(i, 14, "");
            }

            // 日割レート手段
            String strCurPerDay = (String) vecTemp.get(15);

            // Currency columns 15 and 20 compare against looked-up words rather than codes: a cell
            // equal to word C00529 is shown as word C01334, one equal to word C01408 as the word
            // keyed by a one-character string.
            if (getWord("C00529").equals(strCurPerDay)) {
                panel.ds.setCell(i, 15, getWord("C01334"));
            } else if (getWord("C01408").equals(strCurPerDay)) {
                panel.ds.setCell(i, 15, getWord(Character.toString('\u00A5')));
            } else {
                panel.ds.setCell(i, 15, strCurPerDay);
            }

            // 日割レート
            String strRatePerDay = (String) vecTemp.get(16);
            if ("0.00".equals(strRatePerDay)) {
                panel.ds.setCell(i, 16, "");
            }

            // 受取り通貨
            String strPayIn = (String) vecTemp.get(20);
            if (getWord("C00529").equals(strPayIn)) {
                panel.ds.setCell(i, 20, getWord("C01334"));
            } else if (getWord("C01408").equals(strPayIn)) {
                panel.ds.setCell(i, 20, getWord(Character.toString('\u00A5')));
            } else {
                panel.ds.setCell(i, 20, strPayIn);
            }

            // 日割レート計算式
            String strPerDayDwt = (String) vecTemp.get(23);
            if ("01".equals(strPerDayDwt)) {
                panel.ds.setCell(i, 23, getWord("C01444"));
            } else if ("02".equals(strPerDayDwt)) {
                panel.ds.setCell(i, 23, getWord("C02264"));
            } else {
                panel.ds.setCell(i, 23, strPerDayDwt);
            }

            // C/P港状態
            String strStatus2 = (String) vecTemp.get(28);
            if ("01".equals(strStatus2)) {
                panel.ds.setCell(i, 28, getWord("C02251"));
            } else if ("02".equals(strStatus2)) {
                panel.ds.setCell(i, 28, getWord("C02252"));
            } else {
                panel.ds.setCell(i, 28, strStatus2);
            }

            // オプション
            String strOption = (String) vecTemp.get(30);
            if ("01".equals(strOption)) {
                panel.ds.setCell(i, 30, getWord("C02258"));
            } else if ("02".equals(strOption)) {
                panel.ds.setCell(i, 30, getWord("C02259"));
            } else {
                panel.ds.setCell(i, 30, strOption);
            }

            // 支払条件
            String strPaymentTerm = (String) vecTemp.get(32);
            // Payment term column 32 maps three codes, 01 to 03, to three words.
            if ("01".equals(strPaymentTerm)) {
                panel.ds.setCell(i, 32, getWord("C02240"));
            } else if ("02".equals(strPaymentTerm)) {
                panel.ds.setCell(i, 32, getWord("C02260"));
            } else if ("03".equals(strPaymentTerm)) {
                panel.ds.setCell(i, 32, getWord("C02261"));
            } else {
                panel.ds.setCell(i, 32, strPaymentTerm);
            }

            // 譲渡
            String strAssignment = (String) vecTemp.get(34);
            // Column 34 is the only column here whose null is turned into a blank.
            if (strAssignment == null) {
                panel.ds.setCell(i, 34, "");
            } else if ("01".equals(strAssignment)) {
                panel.ds.setCell(i, 34, getWord("C02262"));
            } else if ("02".equals(strAssignment)) {
                panel.ds.setCell(i, 34, getWord("C02263"));
            } else {
                panel.ds.setCell(i, 34, strAssignment);
            }
        }

        // スプレットにセットする
        panel.ssCharteringContractInformation.setDataSource(panel.ds);
        // 先頭行を選択
        panel.ssCharteringContractInformation.setRowSelection(0, 0);
        // カレントセルを移動
        panel.ssCharteringContractInformation.setCurrentCell(0, 0);
    }

    /**
     * Excel出力処理。<br>
     */
    void outptExcel() {
        // Uses the same range check as find and asks Q00011 for confirmation, then has download
        // request the report with flag report; the range keys here are beginKaiCode and
        // endKaiCode, not beginCompanyCode and endCompanyCode as in a find.
        try {
            // チェック処理。
            if (!checkDialog()) {
                return;
            }
            // 確認メッセージ表示
            if (!showConfirmMessage(panel.getParentFrame(), "Q00011")) {
                return;
            }

            Map<String, Object> mapUrl = new HashMap<String, Object>();

            // Reportで取得する
            mapUrl.put("flag", "report");
            // 船主会社Fromコード
            mapUrl.put("beginKaiCode", panel.ctrlBeginOwnerCompany.getValue().trim());
            // 船主会社Toコード
            mapUrl.put("endKaiCode", panel.ctrlEndOwnerCompany.getValue().trim());
            // 船舶Fromコード
            mapUrl.put("beginVessCode", panel.ctrlBeginVessel.getValue().trim());
            // 船舶Toコード
            mapUrl.put("endVessCode", panel.ctrlEndVessel.getValue().trim());

            // リクエスト
            download(panel, FINDNM_SERVLET, mapUrl);

        } catch (Exception e) {
            // Any exception, unchecked ones included, ends here with E00009.
            errorHandler(panel, e, "E00009");
        }
    }

    /**
     * 船主会社フォーカス外の処理
     *
     * @param bfield フィールド
     * @return true:処理続ける false:処理中断
     */
    boolean doOwnerCompanyLostFocus(TButtonField bfield) {

        // This local constant shadows the class's FINDNM_SERVLET, so the request below goes to
        // CodeNameRefServlet, not the panel's own servlet.
        final String FINDNM_SERVLET = "CodeNameRefServlet";

        try {
            // The name display is blanked first, so it stays empty when the code is empty, the
            // request fails or an IOException occurs.
            bfield.setNoticeValue("");
            // 船主会社が変わったら船舶をクリアする
            if (bfield == panel.ctrlBeginOwnerCompany) {
                // A vessel is looked up with its side's company code, so a company change clears
                // the vessel on the same side: the begin company clears the begin vessel, any
                // other field the end vessel.
                panel.ctrlBeginVessel.setValue("");
                panel.ctrlBeginVessel.setNoticeValue("");
            } else {
                panel.ctrlEndVessel.setValue("");
                panel.ctrlEndVessel.setNoticeValue("");
            }

            // 入力されたコード
            String code = bfield.getValue();

            // コードが入力されていなければ以降の処理は行わない
            if (Util.isNullOrEmpty(code)) {
                return true;
            }

            clearSendValues();

            // サーバ問い合わせ用パラメータ設定
            addSendValues("flag", "findName");
            // T_KAICODE asks for a company name; kaiCode and both optional parameters are sent
            // empty.
            addSendValues("findType", "T_KAICODE");
            addSendValues("code", code);
            addSendValues("kaiCode", "");
            addSendValues("optParam1", "");
            addSendValues("optParam2", "");

            // request
            boolean success = request(FINDNM_SERVLET);
            if (success) {
                // レスポンスデータ取得
                Map map = getResult();

                // The name comes from the result map's key entry, passed through Util.avoidNull
                // before it is shown.
                bfield.setNoticeValue(Util.avoidNull(map.get("key")));
            }

        } catch (IOException e) {
            errorHandler(panel, e, "E00009");
        }

        // Always true, so leaving this field is never blocked, even after an error.
        return true;
    }

    /**
     * 船舶コードフォーカス外の処理
     *
     * @param bfield フィールド
     * @return true:処理続ける false:処理中断
     */
    boolean doVesselLostFocus(TButtonField bfield) {

        // Same servlet choice as in doOwnerCompanyLostFocus.
        final String FINDNM_SERVLET = "CodeNameRefServlet";

        try {
            bfield.setNoticeValue("");
            // 入力されたコード
            String code = bfield.getValue();

            // コードが入力されていなければ以降の処理は行わない
            if (Util.isNullOrEmpty(code)) {
                return true;
            }

            // A vessel needs the company code on its own side: begin vessel with begin company,
            // end vessel with end company. Without it the vessel entry is cleared, focus moves to
            // that company field and false is returned to stop further handling.
            String kaiCode = "";
            // 入力された場合、船舶リファレンス名を取得する
            if (bfield == panel.ctrlBeginVessel) {
                // 開始船主会社コートフィールド値
                kaiCode = panel.ctrlBeginOwnerCompany.getValue();
                if (Util.isNullOrEmpty(kaiCode)) {
                    // I00003={0}を先に入力して下さい。
                    showMessage(panel, "I00003", "C00633");
                    bfield.setValue("");
                    panel.ctrlBeginOwnerCompany.requestTextFocus();
                    return false;
                }
            } else {
                // 終了船主会社コートフィールド値
                kaiCode = panel.ctrlEndOwnerCompany.getValue();
                if (Util.isNullOrEmpty(kaiCode)) {
                    // I00003={0}を先に入力して下さい。
                    showMessage(panel, "I00003", "C00633");
                    bfield.setValue("");
                    panel.ctrlEndOwnerCompany.requestTextFocus();
                    return false;
                }
            }
            clearSendValues();

            // サーバ問い合わせ用パラメータ設定
            addSendValues("flag", "findName");
            // T_VESSCODE together with the side's company code limits the lookup to vessels of
            // that company.
            addSendValues("findType", "T_VESSCODE");
            addSendValues("code", code);
            addSendValues("kaiCode", kaiCode);
            addSendValues("optParam1", "");
            addSendValues("optParam2", "");

            // request
            boolean success = request(FINDNM_SERVLET);

            if (success) {
                // レスポンスデータ取得
                Map map = getResult();

                bfield.setNoticeValue(Util.avoidNull(map.get("key")));
            }

        } catch (IOException e) {
            errorHandler(panel, e, "E00009");
        }

        return true;
    }

    /**
     * 船主会社ボタン処理
     *
     * @param bfield
     */
    void doOwnerCompanyClick(TButtonField bfield) {

        // Opens the code picker bounded by the opposite field: choosing the begin company passes
        // the end company as endCode, choosing the end company passes the begin company as
        // startCode; the other bound stays empty.
        String findType = "T_KAICODE";
        String kaiCode = "";
        String optParam1 = "";
        String optParam2 = "";
        String startCode = "";
        String endCode = "";

        try {
            if (bfield == panel.ctrlBeginOwnerCompany) {
                startCode = "";
                // 終了船主会社コートフィールド値
                endCode = panel.ctrlEndOwnerCompany.getValue();
            } else {
                // 開始船主会社コートフィールド値
                startCode = panel.ctrlBeginOwnerCompany.getValue();
                endCode = "";
            }

            CodeNameRefDisplayDialogCtrl dialog = new CodeNameRefDisplayDialogCtrl(panel.getParentFrame(),
                findType, startCode, endCode, kaiCode, optParam1,
                optParam2, "");

            dialog.show(true);

            if (dialog.isSettle()) {
                String[] info = dialog.getSelectedInfo();
                // info[0] becomes the field value and info[1] the displayed name.
                bfield.setValue(info[0]);
                bfield.setNoticeValue(info[1]);

                // フォーカス移動
                if (bfield == panel.ctrlBeginOwnerCompany) {
                    // 開始船主会社コート
                    panel.ctrlBeginOwnerCompany.requestTextFocus();
                    // 開始船舶クリア
                    panel.ctrlBeginVessel.setValue("");
                    // 開始船舶名叉クリア
                    panel.ctrlBeginVessel.setNoticeValue("");
                } else {
                    // 終了船主会社コート
                    panel.ctrlEndOwnerCompany.requestTextFocus();
                    // 終了船舶クリア
                    panel.ctrlEndVessel.setValue("");
                    // 終了船舶名叉クリア
                    panel.ctrlEndVessel.setNoticeValue("");
                }
            }

        } catch (Exception e) {
            errorHandler(panel, e, "E00009");
        }
    }

    /**
     * 船舶ボタン処理
     *
     * @param bfield
     */
    void doVesselActionClick(TButtonField bfield) {

        String findType = "T_VESSCODE";
        String kaiCode = "";
        String optParam1 = "";
        String optParam2 = "";
        String startCode = "";
        String endCode = "";

        try {
            // Same bounding as doOwnerCompanyClick, using the vessel fields, plus the side's
            // company code, which must be filled before the picker opens.
            if (bfield == panel.ctrlBeginVessel) {
                // 開始船主会社コートフィールド値
                kaiCode = panel.ctrlBeginOwnerCompany.getValue();
                startCode = "";
                endCode = panel.ctrlEndVessel.getValue();

                if (Util.isNullOrEmpty(kaiCode)) {
                    // I00003={0}を先に入力して下さい。
                    showMessage(panel, "I00003", "C00633");
                    panel.ctrlBeginOwnerCompany.requestTextFocus();
                    return;
                }
            } else {
                // 終了船主会社コートフィールド値
                kaiCode = panel.ctrlEndOwnerCompany.getValue();
                startCode = panel.ctrlBeginVessel.getValue();
                endCode = "";

                if (Util.isNullOrEmpty(kaiCode)) {
                    // I00003={0}を先に入力して下さい。
                    showMessage(panel, "I00003", "C00633");
                    panel.ctrlEndOwnerCompany.requestTextFocus();
                    return;
                }
            }
            CodeNameRefDisplayDialogCtrl dialog = new CodeNameRefDisplayDialogCtrl(panel.getParentFrame(),
                findType, startCode, endCode, kaiCode, optParam1, optParam2, "");
            dialog.show(true);

            if (dialog.isSettle()) {
                String[] info = dialog.getSelectedInfo();
                bfield.setValue(info[0]);
                bfield.setNoticeValue(info[1]);

                // フォーカス移動
                if (bfield == panel.ctrlBeginVessel) {
                    // 開始船舶
                    panel.ctrlBeginVessel.requestTextFocus();
                } else {
                    // 終了船舶
                    panel.ctrlEndVessel.requestTextFocus();
                }
            }

        } catch (Exception e) {
            errorHandler(panel, e, "E00009");
        }
    }

    /**
     * 建造年からT年齢を求める。
     *
     * @param builtdate 建造年
     * @param nendo 年度
     * @return T年齢
     */
    String getAge(String builtdate, String nendo) {

        // Derives an age in years from column 8's text and column 9's year: characters 0 to 3 give
        // the built year and 5 to 6 the month, only when the text has at least eight characters;
        // otherwise both stay 0. Example: built five years before the year value in month 03 gives
        // 6; in month 09 it gives 5.
        String age = "0";
        int iBuilt = 0;
        int iBuiltM = 0;

        // builtdate must be non-null here, since length is called before the try below.
        if (builtdate.length() >= 8) {
            iBuilt = Integer.parseInt(builtdate.substring(0, 4));
            iBuiltM = Integer.parseInt(builtdate.substring(5, 7));
        }
        int iNendo = 0;
        // An empty or null year value counts as 0, which makes any real built year larger and
        // returns 0 below.
        if (Util.avoidNull(nendo).equals("")) {
            iNendo = 0;
        } else {
            // This parse sits outside the try, so a non-numeric year value raises
            // NumberFormatException to the caller.
            iNendo = Integer.parseInt(nendo);
        }
        try {
            if (builtdate == null || builtdate.equals("")) {
                return "0";
            }

            // A built year after the year value gives 0 instead of a negative age.
            if (iNendo - iBuilt < 0) {
                return "0";
            }

            // T年齢
            if (iBuiltM < 7) {
                // Months below 7 count the built year as a full year, so the age is one more than
                // the plain difference.
                age = String.valueOf(iNendo - iBuilt + 1);
            }
            if (iBuiltM >= 7) {
                // Months 7 and later give the plain difference between the two years.
                age = String.valueOf(iNendo - iBuilt);
            }

        } catch (Exception e) {
            return "0";
        }
        return age;
    }
}
