/*
 * Drives a list screen for consolidated item summary master records. The constructor builds the
 * panel and fills a code-to-label map; init runs later and wires the begin and end lookup fields
 * of the search range. Every server call queues its parameters with addSendValues and sends them
 * to the same servlet with request. For find, the rows come back from getResultList, and each row
 * has columns 8 and 10 to 12 reformatted before it reaches the table. Insert, update and copy open
 * the edit dialog, then save through modify. After that, modifySpreadRow re-queries the one saved
 * record and appends it to the table rows or replaces the current row.
 */
package jp.co.zaltefen.trans.account.pc.ui;

import com.klg.jclass.table.TableDataModel;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.awt.EventQueue;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.JComponent;

import jp.co.zaltefen.trans.account.pc.common.REFAdapter;
import jp.co.zaltefen.trans.account.pc.common.REFDialogCtrl;
import jp.co.zaltefen.trans.common.client.TClientLoginInfo;
import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.except.TRequestException;
import jp.co.zaltefen.trans.common.gui.TInputVerifier;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.message.MessageUtil;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 　連結科目集計マスタ一覧
 */
public class MPC0050ConsolidatedItemSummaryMasterListPanelCtrl extends TPanelCtrlBase {

    /** Panel */
    private MPC0050ConsolidatedItemSummaryMasterListPanel panel;

    /** プログラムID */
    private static final String PROGRAM_ID = "MPC0050";

    /** 更新区分（登録）. */
    private static int INSERT_KBN = 0;

    /** 更新区分（変更）. */
    private static int UPD_KBN = 1;

    /** サーブレット名 */
    private static final String TARGET_SERVLET = "MPC0050ConsolidatedItemSummaryMasterServlet";

    /** 連結科目マスタServlet */
    private static final String TARGET_SERVLETREF = "MPC0020ConsolidatedItemMasterServlet";

    /** 表示区分マップ */
    private Map<String, String> mapDisplayDivision;

    /**
     * Controlクラス
     */
    public MPC0050ConsolidatedItemSummaryMasterListPanelCtrl() {
        super();

        try {
            // PanelにController情報をもたせるためInstance
            panel = new MPC0050ConsolidatedItemSummaryMasterListPanel(this);
        } catch (Exception e) {
            // If the constructor above throws, the error is reported with message E00010 and
            // construction goes on.
            errorHandler(panel.getParentFrame(), e, "E00010");
        }

        // REF欄をPanel表示後に設定
        EventQueue.invokeLater(new Runnable() {

            public void run() {
                // invokeLater queues init on the event thread, so it runs only after this
                // constructor has returned and mapDisplayDivision has been filled.
                init();
            }
        });

        // 表示区分マップ
        mapDisplayDivision = new HashMap<String, String>();
        // The code "0" is what modify sends when the not-visible radio button is selected, and "1"
        // is sent otherwise; refresh and setModifyCell use this map to turn the code in column 9
        // into the label in column 10.
        mapDisplayDivision.put("0", getWord("C00456"));
        mapDisplayDivision.put("1", getWord("C00455"));
    }

    /**
     * REF欄を設定
     */
    void init() {
        // 言語を取得
        String langCode = TClientLoginInfo.getInstance().getUserLanguage();

        // REFタイトルマスタ名称を取得
        // 連結科目 + マスタ
        String strMasterName1 = MessageUtil.getWord(langCode, "C10066").trim();

        // マスタ
        String strMasterName2 = MessageUtil.getWord(langCode, "C00500").trim();

        // REFDialog設定
        // 開始
        final REFDialogCtrl refBegin = new REFDialogCtrl(panel.ctrlBeginConsolidatedItem, panel.getParentFrame());
        // 設定
        refBegin.setTargetServlet(TARGET_SERVLETREF);
        // The title is the two trimmed words joined with no separator, and both lookups use the
        // same title.
        refBegin.setTitleID(strMasterName1 + strMasterName2);
        // Both lookups use the same three word IDs as column labels.
        refBegin.setColumnLabels("C10279", "C10282", "C10280");
        refBegin.setShowsMsgOnError(false);
        refBegin.setREFListener(new REFAdapter() {

            @Override
            public Map primaryKeysAppending() {
                // The keys are rebuilt each time the lookup asks for them, so they always hold the
                // login company code and whatever text is in the end field at that moment.
                Map<String, String> keys = new HashMap<String, String>();
                keys.put("kaiCode", getLoginUserCompanyCode());
                // 連結科目（終了）
                keys.put("endCode", panel.ctrlEndConsolidatedItem.getField().getText());
                return keys;
            }
        });

        panel.ctrlBeginConsolidatedItem.setInputVerifier(new TInputVerifier() {

            // verifyCommit returns true after refreshing the name, so leaving the field is never
            // blocked, whatever was typed.
            public boolean verifyCommit(JComponent comp) {
                refBegin.refreshName();
                return true;
            }
        });

        // 終了
        final REFDialogCtrl refEnd = new REFDialogCtrl(panel.ctrlEndConsolidatedItem, panel.getParentFrame());
        // 設定
        refEnd.setTargetServlet(TARGET_SERVLETREF);
        refEnd.setTitleID(strMasterName1 + strMasterName2);
        refEnd.setColumnLabels("C10279", "C10282", "C10280");
        refEnd.setShowsMsgOnError(false);
        refEnd.setREFListener(new REFAdapter() {

            @Override
            public Map primaryKeysAppending() {
                // This mirrors the begin lookup: the begin field's text at call time is sent as
                // beginCode.
                Map<String, String> keys = new HashMap<String, String>();
                keys.put("kaiCode", getLoginUserCompanyCode());
                // 連結科目（開始）
                keys.put("beginCode", panel.ctrlBeginConsolidatedItem.getField().getText());
                return keys;
            }
        });

        panel.ctrlEndConsolidatedItem.setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {
                // As with the begin field, refreshName runs and focus is always allowed to leave.
                refEnd.refreshName();
                return true;
            }
        });

    }

    /**
     * Panelインスタンスを取得
     * 
     * @return panel
     */
    @Override
    public TPanelBusiness getPanel() {
        return panel;
    }

    /**
     * 検索
     * 
     * @return true:検索成功 false:検索失敗
     */
    boolean find() {
        // チェック
        try {
            // 不正チェック
            if (!Util.isSmallerThen(panel.ctrlBeginConsolidatedItem.getValue(), panel.ctrlEndConsolidatedItem.getValue())) {

                super.showMessage(panel, "W00036");
                panel.ctrlBeginConsolidatedItem.requestTextFocus();
                return false;
            }

            // The result of refresh is passed on: false means the request failed or no records
            // matched.
            return this.refresh();
        } catch (IOException e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
            return false;
        }
    }

    /**
     * 画面表示を更新
     * 
     * @return ret true:データあり false:処理失敗またはデータなし
     * @throws IOException
     */
    private boolean refresh() throws IOException {
        // 処理結果
        boolean ret = true;
        // 会社コード
        String kaiCode = getLoginUserCompanyCode();
        // 科目コード（開始）
        String beginKmkCode = panel.ctrlBeginConsolidatedItem.getValue();
        // 科目コード（終了）
        String endKmkCode = panel.ctrlEndConsolidatedItem.getValue();

        // The begin and end codes are trimmed before sending, and both come from getValue on the
        // panel fields.
        addSendValues("flag", "find");
        addSendValues("kaiCode", kaiCode.trim());
        addSendValues("beginKmkCode", beginKmkCode.trim());
        addSendValues("endKmkCode", endKmkCode.trim());

        // サーバから取得
        if (!request(TARGET_SERVLET)) {
            // When request fails, errorHandler(panel) reports it and the table is left as it was.
            errorHandler(panel);
            return false;
        }

        // 一覧Dataの取得
        Vector cells = new Vector();
        // 1レコード分取得
        Iterator recordIte = this.getResultList().iterator();

        // With no records, focus returns to the begin field and W00084 names the master. ret
        // becomes false, but the code still falls through, so setDataList below gets an empty
        // vector and the list is cleared.
        if (!recordIte.hasNext()) {
            panel.ctrlBeginConsolidatedItem.getField().requestFocus();

            // 言語を取得
            String langCode = TClientLoginInfo.getInstance().getUserLanguage();

            // REFタイトルマスタ名称を取得
            // 連結科目 + マスタ
            String strMasterName1 = MessageUtil.getWord(langCode, "C10066").trim();

            // 検索
            String strMasterName2 = MessageUtil.getWord(langCode, "C00255").trim();

            // マスタ
            String strMasterName3 = MessageUtil.getWord(langCode, "C00500").trim();

            showMessage(panel, "W00084", strMasterName1 + strMasterName2 + strMasterName3);

            ret = false;
        }

        // 1行ずつ設定して、リストに足しこむ
        int row = 0;
        while (recordIte.hasNext()) {
            // Each record is a List whose elements are cast to String, one per table column.
            Iterator dataIte = ((List) recordIte.next()).iterator();
            Vector<String> colum = new Vector<String>();
            int column = 0;

            while (dataIte.hasNext()) {
                String str = (String) dataIte.next();
                // Because column always equals the vector's current size, add(column, str)
                // appends, keeping server order.
                colum.add(column, str);

                column++;
            }

            DecimalFormat df = new DecimalFormat("#,##0");

            // Each record needs at least 13 values, since indexes 8 to 12 are rewritten. Column 8
            // is parsed as an int and given thousands separators, so "1234567" becomes
            // "1,234,567".
            colum.set(8, df.format(Integer.valueOf(colum.get(8))));
            // Column 10 is overwritten with the label for the code in column 9. A code not in the
            // map, such as "2", puts null in column 10.
            colum.set(10, mapDisplayDivision.get(colum.get(9)));
            try {
                // The date goes through toYMDDate and back to a string to normalise its format. On
                // ParseException the error is reported and the server's original text stays in the
                // column.
                colum.set(11, DateUtil.toYMDString(DateUtil.toYMDDate(colum.get(11))));
            } catch (ParseException ex) {
                this.errorHandler(panel.getParentFrame(), ex);
            }
            try {
                // Column 12 gets the same date round trip and the same fallback as column 11.
                colum.set(12, DateUtil.toYMDString(DateUtil.toYMDDate(colum.get(12))));
            } catch (ParseException ex) {
                this.errorHandler(panel.getParentFrame(), ex);
            }
            // row equals cells.size(), so each record is appended at the end.
            cells.add(row, colum);
            row++;
        }

        // The whole table content is replaced, not merged.
        panel.setDataList(cells);

        return ret;
    }

    /**
     * 新規作成ボタン押下時の処理
     */
    void insert() {
        // Dialogの生成
        try {
            // 登録ボタン
            MPC0050ConsolidatedItemSummaryMasterEditDialogCtrl dialogCtrl = new MPC0050ConsolidatedItemSummaryMasterEditDialogCtrl(panel.getParentFrame(), "C01698", true);

            // 編集ダイアログ表示
            dialogCtrl.show(true);
            // OKの場合 処理
            if (!dialogCtrl.isSettle()) {
                // When the dialog closes without settling, nothing is sent and the table is
                // unchanged.
                return;
            }

            // データの登録
            modify(dialogCtrl.getDialogData(), true);

            // データ件数があれば、スプレッドシートを活性化
            if (panel.ssJournal.getCurrentRow() > 0) {
                // Buttons are enabled here only when the current row index is above 0, and this
                // also enables list output; the three edit buttons are set again in
                // modifySpreadRow from the row count.
                lockBtnControl(true);
            }

            // The dialog's data list supplies the saved codes under these keys, and
            // modifySpreadRow uses them to re-query just that record.
            String kmtCode = dialogCtrl.getDataList().get("consolidatedItemSystem").toString();
            String kmkCode = dialogCtrl.getDataList().get("consolidatedItem").toString();

            // スプレッドの行更新
            modifySpreadRow(kmtCode, kmkCode, INSERT_KBN);

        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

    /**
     * 編集ボタン押下時の処理
     */
    void update() {
        // Dialogの生成
        try {
            // 変更ボタン
            MPC0050ConsolidatedItemSummaryMasterEditDialogCtrl dialogCtrl = new MPC0050ConsolidatedItemSummaryMasterEditDialogCtrl(panel.getParentFrame(), "C00977", false);

            // 選択スプレッドの行番号を退避
            int nomRow = panel.ssJournal.getCurrentRow();
            // データが存在しない場合、処理を抜ける
            TableDataModel model = panel.ssJournal.getDataSource();
            // An empty or null value in column 1 of the current row counts as no data, so the
            // method returns without showing the dialog.
            if (Util.isNullOrEmpty(model.getTableDataItem(nomRow, 1))) {
                return;
            }
            // マスタの選択情報を取得
            ArrayList<Object> listSelectRow = new ArrayList<Object>();
            for (int i = 0; i < panel.ssJournal.getNumColumns(); i++) {
                // Every column of the current row is copied in table order, and setValues receives
                // them in that order.
                listSelectRow.add(model.getTableDataItem(nomRow, i));
            }
            // 対象マスタ情報を登録ダイアログへ引き渡す
            dialogCtrl.setValues(listSelectRow);
            // 編集ダイアログ表示
            dialogCtrl.show(false);
            // OKの場合 処理
            if (!dialogCtrl.isSettle()) {
                return;
            }

            // データの登録
            modify(dialogCtrl.getDialogData(), false);

            String kmtCode = dialogCtrl.getDataList().get("consolidatedItemSystem").toString();
            String kmkCode = dialogCtrl.getDataList().get("consolidatedItem").toString();

            // スプレッドの行更新
            modifySpreadRow(kmtCode, kmkCode, UPD_KBN);

        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

    /**
     * 複写ボタン押下処理
     */
    public void copy() {
        // 複写ダイアログの生成
        try {
            // 複写ボタン
            MPC0050ConsolidatedItemSummaryMasterEditDialogCtrl dialogCtrl = new MPC0050ConsolidatedItemSummaryMasterEditDialogCtrl(panel.getParentFrame(), "C01738", true);

            // 選択スプレッドの行番号を退避
            int nomRow = panel.ssJournal.getCurrentRow();
            // データが存在しない場合、処理を抜ける
            TableDataModel model = panel.ssJournal.getDataSource();
            // As in update, column 1 being empty or null ends the copy before the dialog opens.
            if (Util.isNullOrEmpty(model.getTableDataItem(nomRow, 1))) {
                return;
            }

            // マスタの選択情報を取得
            ArrayList<Object> listSelectRow = new ArrayList<Object>();
            for (int i = 0; i < panel.ssJournal.getNumColumns(); i++) {
                listSelectRow.add(model.getTableDataItem(nomRow, i));
            }
            // 対象マスタ情報を登録ダイアログへ引き渡す
            dialogCtrl.setValues(listSelectRow);

            // 編集ダイアログ表示
            dialogCtrl.show(true);
            // OKの場合 処理
            if (!dialogCtrl.isSettle()) {
                return;
            }
            // データの登録
            modify(dialogCtrl.getDialogData(), true);

            String kmtCode = dialogCtrl.getDataList().get("consolidatedItemSystem").toString();
            String kmkCode = dialogCtrl.getDataList().get("consolidatedItem").toString();

            // スプレッドの行更新
            modifySpreadRow(kmtCode, kmkCode, INSERT_KBN);

        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

    /**
     * データの登録
     * 
     * @param dialog 登録ダイアログパネル
     * @param isInsert true:登録 false:変更
     * @throws IOException
     */
    private void modify(MPC0050ConsolidatedItemSummaryMasterEditDialog dialog, boolean isInsert) throws IOException,
        TRequestException {
        // The flag chooses the server action; the other parameters are the same for insert and
        // update.
        String flag = isInsert ? "insert" : "update";
        super.addSendValues("flag", flag);
        super.addSendValues("kaiCode", getLoginUserCompanyCode());
        super.addSendValues("kmtCode", dialog.ctrlConsolidatedItemSystem.getValue());
        super.addSendValues("kmkCode", dialog.ctrlConsolidatedItem.getValue());
        super.addSendValues("kokName", dialog.ctrlPublicityConsolidatedItemName.getValue());
        super.addSendValues("sumCode", dialog.ctrlConsolidatedSummaryItem.getValue());
        super.addSendValues("odr", dialog.numConsolidatedItemOutputOrder.getValue());
        // This code matches the keys of mapDisplayDivision.
        super.addSendValues("hyjKbn", dialog.rdoNotVisible.isSelected() ? "0" : "1");
        // Both dates are sent as strings built by DateUtil.toYMDString from the dialog's date
        // fields.
        super.addSendValues("strDate", DateUtil.toYMDString(dialog.dtBeginDate.getValue()));
        super.addSendValues("endDate", DateUtil.toYMDString(dialog.dtEndDate.getValue()));
        // The program ID and login user ID are sent with every insert and update.
        super.addSendValues("prgID", PROGRAM_ID);
        super.addSendValues("usrID", getLoginUserID());

        // サーバとの連結処理
        if (!request(TARGET_SERVLET)) {
            // Failure is raised as TRequestException instead of being reported here; insert,
            // update and copy catch it and show E00009.
            throw new TRequestException();
        }
    }

    /**
     * spreadの行を更新
     * 
     * @param kmtCode 連結科目システムコード
     * @param kmkCode 連結科目コード
     * @param updKbn 更新区分(0:insert/1:update)
     * @throws TRequestException 
     * @throws IOException
     */
    private void modifySpreadRow(String kmtCode, String kmkCode, int updKbn) throws TRequestException, IOException {
        // 更新又は追加する行の内容を取得
        Vector<Vector> cells = setModifyCell(kmtCode, kmkCode, updKbn);
        // 選択スプレッドの行番号を退避
        TTable ssPanelSpread = panel.ssJournal;
        // The current row is read before setDataList, and the UPD_KBN branch uses it both to
        // reselect the row and to pick the row height for scrolling.
        int row = ssPanelSpread.getCurrentRow();

        // 取得した値をスプレッドに設定
        panel.setDataList(cells);

        // リストに値がセットされていない場合
        if (cells.size() == 0) {
            // -999 is passed as the selected row when the table is empty.
            ssPanelSpread.setRowSelection(-999, 0);

        } else {
            if (updKbn == INSERT_KBN) {
                // データが２件以上の場合、最終行を選択
                if (cells.size() != 1) {
                    // 行選択設定
                    int lastRow = cells.size() - 1;
                    // After an insert, the new row is last. For example, with 5 rows lastRow is 4
                    // and the scroll bar is set to 4 times the pixel height of the previously
                    // current row.
                    this.selectSpreadRow(lastRow);
                    // 垂直スクロールバーをセットする
                    ssPanelSpread.getVertSB().setValue(lastRow * ssPanelSpread.getPixelHeight(row));
                } else {
                    // 行選択設定
                    this.selectSpreadRow(0);
                }
            } else if (updKbn == UPD_KBN) {
                // 行選択設定
                this.selectSpreadRow(row);
                // 垂直スクロールバーをセットする
                ssPanelSpread.getVertSB().setValue(row * ssPanelSpread.getPixelHeight(row));
            }
            // 水平スクロールバーをセットする
            ssPanelSpread.getHorizSB().setValue(0);
        }
        // スプレッドの行数で編集ボタンを復原する
        this.lockBtn(panel.ssJournal.getDataSource().getNumRows() != 0);
    }

    /**
     * 新規登録/修正行のデータを設定
     * 
     * @param kmtCode
     * @param kmkCode
     * @param updKbn
     * @return Vector
     * @throws IOException 
     * @throws TRequestException 
     */
    private Vector<Vector> setModifyCell(String kmtCode, String kmkCode, int updKbn) throws IOException, TRequestException {

        // 会社コード
        String kaiCode = getLoginUserCompanyCode();
        // Request情報
        addSendValues("flag", "find");
        // Unlike refresh, the company code is sent untrimmed.
        addSendValues("kaiCode", kaiCode);
        // The begin and end codes are both set to kmkCode, and kmtCode is added, so the find asks
        // for just the saved record.
        addSendValues("beginKmkCode", Util.avoidNull(kmkCode));
        addSendValues("endKmkCode", Util.avoidNull(kmkCode));
        addSendValues("kmtCode", Util.avoidNull(kmtCode));

        if (!request(TARGET_SERVLET)) {
            throw new TRequestException();
        }

        JCVectorDataSource modifyDs;
        // テーブル列へデータを格納
        modifyDs = (JCVectorDataSource) panel.ssJournal.getDataSource();
        // This is the vector the table's data source holds. It is changed below and then passed to
        // setDataList by modifySpreadRow.
        Vector<Vector> cells = modifyDs.getCells();
        // 1レコード分取得
        Iterator recordIte = this.getResultList().iterator();

        // On an empty result the message is shown and the rows are returned unchanged.
        if (!recordIte.hasNext()) {
            panel.ctrlBeginConsolidatedItem.getField().requestFocus();
            // 言語を取得
            String langCode = TClientLoginInfo.getInstance().getUserLanguage();

            // REFタイトルマスタ名称を取得
            // 連結科目 + マスタ
            String strMasterName1 = MessageUtil.getWord(langCode, "C10066").trim();

            // 検索
            String strMasterName2 = MessageUtil.getWord(langCode, "C00255").trim();

            // マスタ
            String strMasterName3 = MessageUtil.getWord(langCode, "C00500").trim();

            showMessage(panel, "W00084", strMasterName1 + strMasterName2 + strMasterName3);
            return cells;
        }

        // colum is created once, outside the loop, and only this one vector is appended or set
        // into cells below.
        Vector<String> colum = new Vector<String>();
        int row = 0;
        while (recordIte.hasNext()) {

            Iterator dataIte = ((List) recordIte.next()).iterator();

            int column = 0;
            while (dataIte.hasNext()) {
                String str = (String) dataIte.next();
                colum.add(column, str);
                column++;
            }

            DecimalFormat df = new DecimalFormat("#,##0");

            // Columns 8 and 10 to 12 are formatted the same way as in refresh, so the new row
            // looks like the rows loaded by find.
            colum.set(8, df.format(Integer.valueOf(colum.get(8))));
            colum.set(10, mapDisplayDivision.get(colum.get(9)));
            try {
                colum.set(11, DateUtil.toYMDString(DateUtil.toYMDDate(colum.get(11))));
            } catch (ParseException ex) {
                this.errorHandler(panel.getParentFrame(), ex);
            }
            try {
                colum.set(12, DateUtil.toYMDString(DateUtil.toYMDDate(colum.get(12))));
            } catch (ParseException ex) {
                this.errorHandler(panel.getParentFrame(), ex);
            }
            row++;

        }
        if (updKbn == INSERT_KBN) {
            // For an insert the row goes at index cells.size(), that is, at the end.
            cells.add(cells.size(), colum);
        } else if (updKbn == UPD_KBN) {
            // For an update the row at the table's current row index is replaced in place.
            cells.set(panel.ssJournal.getCurrentRow(), colum);
        }
        return cells;
    }

    /**
     * 削除ボタン押下時の処理
     */
    void delete() {

        // 変更の確認
        boolean blnDel = this.showConfirmMessage(panel, "Q00016", "");
        // If the user declines confirmation Q00016, nothing is sent.
        if (!blnDel) {
            return;
        }
        // 選択スプレッドの行番号を退避
        try {
            int nowRow = panel.ssJournal.getCurrentRow();
            // データ
            TableDataModel model = panel.ssJournal.getDataSource();
            // Table column 0 holds the company code, column 1 the kmtCode and column 3 the
            // kmkCode, which together identify the record to delete.
            String kaiCode = (String) model.getTableDataItem(nowRow, 0);
            String kmtCode = (String) model.getTableDataItem(nowRow, 1);
            String kmkCode = (String) model.getTableDataItem(nowRow, 3);

            super.addSendValues("flag", "delete");
            super.addSendValues("kaiCode", kaiCode);
            super.addSendValues("kmtCode", kmtCode);
            super.addSendValues("kmkCode", kmkCode);

            // 削除設定情報通知
            if (request(TARGET_SERVLET)) {
                // On success the row is removed locally without re-querying; on failure
                // errorHandler(panel) reports it and the table keeps the row.
                this.deleteSpreadRow();
            } else {
                errorHandler(panel);
            }

        } catch (IOException e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }

    }

    /**
     * 選択行削除
     * 
     */
    private void deleteSpreadRow() {

        // 選択スプレッドの行番号を退避
        int row = panel.ssJournal.getCurrentRow();
        JCVectorDataSource deleteDs;
        // テーブル列へデータを格納
        deleteDs = (JCVectorDataSource) panel.ssJournal.getDataSource();
        Vector<Vector> cells = deleteDs.getCells();
        // The current row's vector is looked up by index. Vector.remove(Object) then drops the
        // first element equal to it.
        Vector rowData = cells.get(row);
        cells.remove(rowData);
        // The shortened vector is written back, the row count is updated and the data source is
        // set again, so the table shows one row fewer.
        deleteDs.setCells(cells);
        deleteDs.setNumRows(cells.size());
        panel.ssJournal.setDataSource(deleteDs);

        if (cells.size() == 0) {
            // As in modifySpreadRow, -999 is used as the selected row when no rows are left.
            panel.ssJournal.setRowSelection(-999, 0);

        } else {
            // 行選択設定
            this.selectSpreadRow(0);
            // 垂直スクロールバーをセットする
            panel.ssJournal.getVertSB().setValue(0);
            // 水平スクロールバーをセットする
            panel.ssJournal.getHorizSB().setValue(0);
        }
        // スプレッドの行数で編集ボタンを復原する
        this.lockBtn(panel.ssJournal.getDataSource().getNumRows() != 0);
    }

    /**
     * spreadの行状態選択
     * 
     * @param row 選択行
     */
    private void selectSpreadRow(int row) {

        // The current cell is moved to column 0 of the same row, so update, copy, delete and enter
        // read the row that is highlighted.
        panel.ssJournal.setRowSelection(row, row);
        panel.ssJournal.setCurrentCell(row, 0);
    }

    /**
     * 編集ボタンのロック
     * 
     * @param boo :true 解除 /false ロック
     */
    void lockBtn(boolean boo) {
        // true enables delete, edit and copy, and false disables them; list output is not touched.
        panel.btnDelete.setEnabled(boo);
        panel.btnEdit.setEnabled(boo);
        panel.btnCopy.setEnabled(boo);
    }

    /**
     * 一覧をファイル出力します。
     */
    void listOutput() {

        // 出力の確認
        if (!this.showConfirmMessage(panel, "Q00011", "")) {
            return;
        }

        try {
            // Focus moves to the begin field before the report parameters are read.
            panel.ctrlBeginConsolidatedItem.getField().requestFocus();
            Map<String, String> params = new HashMap<String, String>();
            // The report request adds the login language. The range codes are sent untrimmed, in a
            // map passed to download rather than through addSendValues.
            params.put("flag", "report");
            params.put("langCode", getLoginLanguage());
            params.put("kaiCode", getLoginUserCompanyCode());
            // 連結科目（開始）
            params.put("beginKmkCode", panel.ctrlBeginConsolidatedItem.getValue());
            // 連結科目（終了）
            params.put("endKmkCode", panel.ctrlEndConsolidatedItem.getValue());
            // download sends the map to the same servlet used for find and the edit actions.
            download(panel, TARGET_SERVLET, params);

        } catch (Exception e) {
            errorHandler(this.panel.getParentFrame(), e, "E00009");
        }
    }

    /**
     * Works like lockBtn but also toggles list output; insert and enter call it.
     */
    void lockBtnControl(boolean boo) {

        panel.btnDelete.setEnabled(boo);
        panel.btnEdit.setEnabled(boo);
        panel.btnCopy.setEnabled(boo);
        panel.btnListOutput.setEnabled(boo);

    }

    /**
     * Enables the four buttons when the current row has a value in column 1 and disables them
     * otherwise; any exception, such as from reading the row, is passed to errorHandler without a
     * message code.
     */
    void enter() {
        try {
            // 選択スプレッドの行番号を退避
            int nomRow = panel.ssJournal.getCurrentRow();
            // データが存在しない場合、ボタンをロック
            TableDataModel model = panel.ssJournal.getDataSource();
            if (Util.isNullOrEmpty(model.getTableDataItem(nomRow, 1))) {
                lockBtnControl(false);
            } else {
                lockBtnControl(true);
            }
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e);
        }
    }

}
