/*
 * Runs a list screen for the consolidated cash-flow item master: it searches a code range, adds,
 * edits, copies and deletes records through one servlet, and requests a list report. Each server
 * call stages parameters with addSendValues, sends them with request(PC_CFL_MST_SERVLET), and
 * reads the returned rows through getResultList. Each fetched record becomes a 19-column table
 * row. Columns 6, 7, 9, 10 and 11 hold display words looked up through the five division maps, and
 * columns 14 to 18 keep the raw division codes that getSelectedRowData reads back for the edit
 * dialog. After an insert or update, only the affected code is fetched again and appended or put
 * in place of its row. The whole range is not reloaded.
 */
package jp.co.zaltefen.trans.account.pc.ui;

import com.klg.jclass.table.TableDataModel;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.awt.EventQueue;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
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
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 連結キャッシュ・フロー項目マスタコントロール
 */
public class MPC0190ConsolidatedCashFlowMasterListPanelCtrl extends TPanelCtrlBase {

    /** パネル */
    private MPC0190ConsolidatedCashFlowMasterListPanel panel;

    /** プログラムID */
    private static final String PROGRAM_ID = "MPC0190";

    /** 新規登録区分 */
    private static int INSERT_KBN = 0;

    /** 更新登録区分 */
    private static int UPD_KBN = 1;

    /** 会社コード */
    private static final String KAICODE = TClientLoginInfo.getInstance().getCompanyCode();

    /** ユーザID */
    private static final String USERID = TClientLoginInfo.getInstance().getUserCode();

    /** 言語コード */
    private static final String LANGCODE = TClientLoginInfo.getInstance().getUserLanguage();

    /** 額表現区分コード */
    private Map<String, String> gakuHYGKBNMap;

    /** CFL区分 */
    private Map<String, String> cflKBNMap;

    /** 合算区分コード */
    private Map<String, String> sumKBNMap;

    /** 税コード取込区分コード */
    private Map<String, String> zeiCNTKBNMap;

    /** 現金取込区分コード */
    private Map<String, String> cashCNTKBNMap;

    /** 連結CFL項目マスタ servlet */
    private static final String PC_CFL_MST_SERVLET = "MPC0190ConsolidatedCashFlowMasterServlet";

    /** 登録・更新成功フラグ */
    private boolean modifySucceeded;

    /**
     * コンストラクタ
     */
    public MPC0190ConsolidatedCashFlowMasterListPanelCtrl() {

        // The panel is built first, and a failure is reported with E00010. setMapValues must run
        // before any record is turned into a row, because setSpreedDataBinding and setModifyCell
        // look up display words in those maps.
        try {

            panel = new MPC0190ConsolidatedCashFlowMasterListPanel(this);

        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00010", new Object[0]); // 初期化処理に失敗しました。
        }

        // IDマップへ値をセット
        setMapValues();

        // init is queued on the event dispatch thread with invokeLater, so the lookup dialogs are
        // wired after the constructor returns. The focus request below therefore runs before init.
        EventQueue.invokeLater(new Runnable() {

            @Override
            public void run() {

                init();
            }
        });

        // フォーカス設定
        panel.ctrlBeginCashFlow.requestTextFocus();
    }

    /**
     * 初期設定
     */
    void init() {

        // 開始コードの初期化
        REFDialogCtrl refBegin = new REFDialogCtrl(panel.ctrlBeginCashFlow, panel.getParentFrame());
        // The begin-code lookup dialog queries the same servlet as the list. Its title and column
        // labels are given as word IDs, and it is set not to show a message on error.
        refBegin.setTargetServlet(PC_CFL_MST_SERVLET);
        refBegin.setTitleID("C10274");
        refBegin.setColumnLabels("C10045", "C10049", "C10048");
        refBegin.setShowsMsgOnError(false);
        refBegin.setREFListener(new REFAdapter() {

            @Override
            public Map primaryKeysAppending() {

                // These keys are built each time the listener is called. They carry the company
                // code and the end field's current text as endCode, so they follow whatever the
                // user has typed by then.
                Map<String, String> keys = new HashMap<String, String>();
                keys.put("kaiCode", KAICODE);
                keys.put("endCode", panel.ctrlEndCashFlow.getField().getText());
                return keys;
            }
        });
        // On commit the begin field refreshes its displayed name. Because verifyCommit always
        // returns true, the field's input is never rejected here.
        panel.ctrlBeginCashFlow.setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {

                refBegin.refreshName();
                return true;
            }
        });

        // 終了コードの初期化
        REFDialogCtrl refEnd = new REFDialogCtrl(panel.ctrlEndCashFlow, panel.getParentFrame());
        refEnd.setTargetServlet(PC_CFL_MST_SERVLET);
        refEnd.setTitleID("C10274");
        refEnd.setColumnLabels("C10045", "C10049", "C10048");
        refEnd.setShowsMsgOnError(false);
        refEnd.setREFListener(new REFAdapter() {

            @Override
            public Map primaryKeysAppending() {

                // This mirrors the begin lookup: the end lookup sends the begin field's current
                // text as beginCode, together with the company code.
                Map<String, String> keys = new HashMap<String, String>();
                keys.put("kaiCode", KAICODE);
                keys.put("beginCode", panel.ctrlBeginCashFlow.getField().getText());
                return keys;
            }
        });
        // The end field's verifier works like the begin field's: it refreshes the name and always
        // returns true.
        panel.ctrlEndCashFlow.setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {

                refEnd.refreshName();
                return true;
            }
        });
    }

    /**
     * 本クラスで用いるBusWorksベースパネルを取得します。
     * 
     * @return パネル
     */
    public TPanelBusiness getPanel() {

        return panel;
    }

    /**
     * 新規登録
     */
    void insert() {

        // A blank edit dialog opens with title word C01698. If the user closes it without
        // settling, nothing is sent to the server.
        try {

            // 連結CFL項目マスタ編集ダイアログ用コントロール
            MPC0190ConsolidatedCashFlowMasterEditDialogCtrl dialog = new MPC0190ConsolidatedCashFlowMasterEditDialogCtrl(panel.getParentFrame(),
                    "C01698");
            dialog.show();

            if (!dialog.isSettle()) {
                return;
            }

            // modify stores its outcome in modifySucceeded instead of returning it, so the flag
            // must be checked right after the call. The error has already been reported inside
            // modify.
            modify(dialog.getDataList(), true);
            if (!modifySucceeded) return;
            // The code entered in the dialog is used to fetch just that record again and add it as
            // the new last table row.
            modifySpreadRow(dialog.getDataList().get("cFL_CODE").toString(), INSERT_KBN);

        } catch (Exception e) {

            errorHandler(panel.getParentFrame(), e, "W00083");
        }
    }

    /**
     * 検索
     */
    void search() {

        // 開始コード、終了コードの内容チェック
        if (!Util.isSmallerThen(panel.ctrlBeginCashFlow.getValue(), panel.ctrlEndCashFlow.getValue())) {

            // When the begin and end codes fail Util.isSmallerThen, W00036 is shown, focus goes
            // back to the begin field, and no query is sent.
            super.showMessage(panel, "W00036", new Object[] { "" });
            panel.ctrlBeginCashFlow.getField().requestFocus();
            return;
        }

        find();
    }

    /**
     * データ編集
     */
    void edit() {

        try {

            MPC0190ConsolidatedCashFlowMasterEditDialogCtrl dialog = new MPC0190ConsolidatedCashFlowMasterEditDialogCtrl(panel.getParentFrame(),
                    "C00977");

            // getSelectedRowData returns null when the current row's company-code cell is empty,
            // and it has already shown W00141 by then. So this method just returns.
            Map map = getSelectedRowData("update");
            if (map == null) {
                return;
            }

            dialog.setValue(map);
            dialog.show();

            if (!dialog.isSettle()) return;

            // The dialog is prefilled from the selected row. The settled values are sent as an
            // update, not an insert.
            modify(dialog.getDataList(), false);
            if (!modifySucceeded) return;
            // UPD_KBN makes setModifyCell overwrite the table's current row instead of appending
            // one.
            modifySpreadRow(dialog.getDataList().get("cFL_CODE").toString(), UPD_KBN);

        } catch (Exception e) {

            errorHandler(panel.getParentFrame(), e, "W00083");
        }
    }

    /**
     * データ複写
     */
    void copy() {

        try {

            MPC0190ConsolidatedCashFlowMasterEditDialogCtrl dialog = new MPC0190ConsolidatedCashFlowMasterEditDialogCtrl(panel.getParentFrame(),
                    "C01738");

            // Copy reads the selected row like edit does, but passes the flag "insert". The result
            // is sent as a new record and appended as a new row.
            Map map = getSelectedRowData("insert");
            if (map == null) {
                return;
            }

            dialog.setValue(map);
            dialog.show();

            if (!dialog.isSettle()) return;

            modify(dialog.getDataList(), true);
            if (!modifySucceeded) return;
            modifySpreadRow(dialog.getDataList().get("cFL_CODE").toString(), INSERT_KBN);

        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "W00083");

        }
    }

    /**
     * 登録・更新後の行をスプレッドに反映し、選択行を設定する
     * 
     * @param krnCode CFLコード
     * @param updKbn 新規/更新区分
     */
    private void modifySpreadRow(String krnCode, int updKbn) throws TRequestException, IOException {

        // setModifyCell fetches the single record and returns the table's cell vector with that
        // row added or replaced.
        Vector<Vector> cells = setModifyCell(krnCode, updKbn);

        // 選択行取得
        TTable ssPanelSpread = panel.ssJournal;
        // The current row is read before setDataList rebinds the table, so an update can select
        // the same row again afterwards.
        int row = ssPanelSpread.getCurrentRow();

        // データバインド
        panel.setDataList(cells);
        if (cells.size() == 0) {
            // With no rows, the row selection is set to -999, the same value deleteSpreadRow uses
            // for an empty table.
            ssPanelSpread.setRowSelection(-999, 0);

        } else {

            //　データを新規追加時
            if (updKbn == INSERT_KBN) {
                // データは2行以上の場合
                if (cells.size() != 1) {
                    // A new row is always last, so it is selected. The vertical scroll bar moves
                    // to lastRow times the pixel height of the previously current row. For
                    // example, 10 rows of 20 pixels give row 9 and a scroll value of 180.
                    int lastRow = cells.size() - 1;
                    selectSpreadRow(lastRow);
                    ssPanelSpread.getVertSB().setValue(lastRow * ssPanelSpread.getPixelHeight(row));

                } else {
                    // データは1行の場合
                    selectSpreadRow(0);
                }
            } else if (updKbn == UPD_KBN) {
                // 元選択行をそのまま選択
                selectSpreadRow(row);
                // An updated row keeps its position, so the same row is selected again and
                // scrolled to with the same row-times-height rule.
                ssPanelSpread.getVertSB().setValue(row * ssPanelSpread.getPixelHeight(row));
            }
            // In both cases the horizontal scroll bar returns to the leftmost position.
            ssPanelSpread.getHorizSB().setValue(0);
        }

        // ボタンロック
        lockBtn(panel.ssJournal.getDataSource().getNumRows() != 0);
    }

    /**
     * 指定コードのデータを再取得し、スプレッドのセルへ追加または置き換える
     * 
     * @param knrCode CFLコード
     * @param updKbn 新規/更新区分
     * @return セルデータ
     */
    private Vector<Vector> setModifyCell(String knrCode, int updKbn) throws IOException, TRequestException {

        // Both ends of the range are set to the same code, so the find request asks only for that
        // one record. avoidNull keeps a null code from being sent as is.
        super.addSendValues("flag", "find");
        super.addSendValues("kaiCode", KAICODE);
        super.addSendValues("beginCflCode", Util.avoidNull(knrCode));
        super.addSendValues("endCflCode", Util.avoidNull(knrCode));

        // A failed request throws TRequestException. insert, edit and copy catch it and report it
        // with W00083.
        if (!request(PC_CFL_MST_SERVLET)) {
            throw (new TRequestException());
        }

        // The table's cell vector is changed below with add or set. modifySpreadRow then passes it
        // back through setDataList.
        JCVectorDataSource modifyDs = (JCVectorDataSource) panel.ssJournal.getDataSource();
        Vector<Vector> cells = modifyDs.getCells();

        Iterator recordIte = getResultList().iterator();
        // When nothing comes back, the message is shown and the cells are returned unchanged.
        if (!recordIte.hasNext()) {
            showMessage(panel, "W00084", new Object[] { "C10274" });
            panel.ctrlBeginCashFlow.getField().requestFocus();
            return cells;
        }

        // The record's values are added by position. The record must carry at least 19 values,
        // because the rearrangement below writes positions up to 18 with Vector.set, which throws
        // for an index at or past the size.
        Vector<String> colum = new Vector<String>();
        int row = 0;
        while (recordIte.hasNext()) {

            Iterator dataIte = ((List) recordIte.next()).iterator();
            int column = 0;

            while (dataIte.hasNext()) {
                colum.add(column, (String) dataIte.next());
                column++;
            }

            // The raw layout is read first: company, code, three names, account code and name,
            // amount division, CFL division, RNZ code and name, then the sum, tax-intake and
            // cash-intake divisions.
            String strKAICODE = colum.get(0);
            String strCFLCODE = colum.get(1);
            String strCFLNAME = colum.get(2);
            String strCFLNAMES = colum.get(3);
            String strCFLNAMEK = colum.get(4);
            String strKMKCODE = colum.get(5);
            String strKMKNAME = colum.get(6);
            String strGAKUHYGKBN = colum.get(7);
            // A division code that is neither "0" nor "1" finds no entry in its map. getMessage
            // then gets null and returns an empty display word.
            String strGAKUHYGKBNName = getMessage(gakuHYGKBNMap.get(strGAKUHYGKBN));
            String strCFLKBN = colum.get(8);
            String strCFLKBNName = getMessage(cflKBNMap.get(strCFLKBN));
            String strRNZCODE = colum.get(9);
            String strRNZNAME = colum.get(10);
            String strSUMKBN = colum.get(11);
            String strSUMKBNName = getMessage(sumKBNMap.get(strSUMKBN));
            String strZEICNTKBN = colum.get(12);
            String strZEICNTKBNName = getMessage(zeiCNTKBNMap.get(strZEICNTKBN));
            String strCASHCNTKBN = colum.get(13);
            String strCASHCNTKBNName = getMessage(cashCNTKBNMap.get(strCASHCNTKBN));

            // The row is rewritten into display order. For example, a raw amount division "1" at
            // index 7 ends up as the word for C01574 at index 6, with "1" kept at index 14.
            colum.set(0, strKAICODE);
            colum.set(1, strCFLCODE);
            colum.set(2, strCFLNAME);
            colum.set(3, strCFLNAMES);
            colum.set(4, strCFLNAMEK);
            colum.set(5, strKMKCODE);
            colum.set(6, strGAKUHYGKBNName);
            colum.set(7, strCFLKBNName);
            colum.set(8, strRNZCODE);
            colum.set(9, strSUMKBNName);
            colum.set(10, strZEICNTKBNName);
            colum.set(11, strCASHCNTKBNName);
            colum.set(12, strKMKNAME);
            colum.set(13, strRNZNAME);
            colum.set(14, strGAKUHYGKBN);
            colum.set(15, strCFLKBN);
            colum.set(16, strSUMKBN);
            colum.set(17, strZEICNTKBN);
            colum.set(18, strCASHCNTKBN);

            row++;
        }
        // For an insert the row goes at the end. For an update it replaces the row at the table's
        // current row, so the selection must still be on the edited record when this runs.
        if (updKbn == INSERT_KBN) {
            cells.add(cells.size(), colum);

        } else if (updKbn == UPD_KBN) {
            cells.set(panel.ssJournal.getCurrentRow(), colum);
        }
        return cells;
    }

    /**
     * データ削除
     */
    void delete() {

        // Nothing happens unless the user accepts the Q00016 confirmation.
        if (showConfirmMessage(panel, "Q00016", new Object[] { "" })) {

            try {

                int intRow = panel.ssJournal.getCurrentRow();
                TableDataModel model = panel.ssJournal.getDataSource();

                // A current row whose company-code cell is empty counts as no selection, so W00141
                // is shown and no request is sent.
                if (Util.isNullOrEmpty(model.getTableDataItem(intRow, 0))) {
                    showMessage(panel, "W00141", new Object[] { "" });
                    return;
                }
                // The delete key is the company code and CFL code from columns 0 and 1 of the row
                // itself, not the login company code.
                String kaiCode = (String) model.getTableDataItem(intRow, 0);
                String cflCODE = (String) model.getTableDataItem(intRow, 1);

                super.addSendValues("flag", "delete");
                super.addSendValues("kaiCode", kaiCode);
                super.addSendValues("cFL_CODE", cflCODE);

                // The table row is removed only after the server reports success. On failure the
                // table stays as it was.
                if (request(PC_CFL_MST_SERVLET)) {

                    deleteSpreadRow();

                } else {
                    errorHandler(this.panel);
                    return;
                }

            } catch (Exception e) {
                errorHandler(this.panel.getParentFrame(), e, "W00083", new Object[0]);

            }
        }
    }

    private void deleteSpreadRow() {

        // The current row is the one deleted. It must still be the row whose key was sent in
        // delete.
        int row = panel.ssJournal.getCurrentRow();

        JCVectorDataSource deleteDs = (JCVectorDataSource) panel.ssJournal.getDataSource();
        Vector<Vector> cells = deleteDs.getCells();

        Vector rowData = cells.get(row);
        cells.remove(rowData);
        deleteDs.setCells(cells);

        // 件数表示
        deleteDs.setNumRows(cells.size());

        // The changed data source is set on the table again after its cells and row count are
        // updated.
        panel.ssJournal.setDataSource(deleteDs);
        if (cells.size() == 0) {
            panel.ssJournal.setRowSelection(-999, 0);

        } else {
            // After a delete, the first row is selected and both scroll bars return to the
            // top-left.
            selectSpreadRow(0);
            panel.ssJournal.getVertSB().setValue(0);
            panel.ssJournal.getHorizSB().setValue(0);
        }

        // ボタンロック
        lockBtn(panel.ssJournal.getDataSource().getNumRows() != 0);

    }

    private void selectSpreadRow(int row) {

        // A single row is selected and the current cell moves to its first column, so
        // getCurrentRow later returns it. edit, copy, delete and setModifyCell all rely on that.
        panel.ssJournal.setRowSelection(row, row);
        panel.ssJournal.setCurrentCell(row, 0);
    }

    /**
     * ボタンロック
     * 
     * @param boo true:削除、編集、複写ボタンを使用可能にする
     */
    void lockBtn(boolean boo) {

        // Delete, edit and copy are enabled or disabled together. Callers pass true only while the
        // table has at least one row.
        panel.btnDelete.setEnabled(boo);
        panel.btnEdit.setEnabled(boo);
        panel.btnCopy.setEnabled(boo);
    }

    /**
     * 連結CFL項目マスタ一覧出力
     */
    void listOutput() {

        // The report uses the same range check as search, then asks for the Q00011 confirmation
        // before anything is sent.
        try {

            // 開始コード、終了コードの内容チェック
            if (!Util.isSmallerThen(panel.ctrlBeginCashFlow.getValue(), panel.ctrlEndCashFlow.getValue())) {

                super.showMessage(panel, "W00036", new Object[] { "" });
                panel.ctrlBeginCashFlow.getField().requestFocus();
                return;
            }

            // 出力確認ダイアログを表示
            if (!showConfirmMessage(panel, "Q00011", new Object[] { "" })) {
                return;
            }

            // フォーカスを開始コードを移す
            panel.ctrlBeginCashFlow.getField().requestFocus();

            // Report conditions go into a map given to download, not through addSendValues. They
            // add the language code and use the flag "report".
            Map<String, Object> conds = new HashMap<String, Object>();
            conds.put("flag", "report");
            conds.put("kaiCode", KAICODE);
            conds.put("beginCflCode", Util.avoidNull(panel.ctrlBeginCashFlow.getValue().trim()));
            conds.put("endCflCode", Util.avoidNull(panel.ctrlEndCashFlow.getValue().trim()));
            conds.put("langCode", LANGCODE);
            download(panel, PC_CFL_MST_SERVLET, conds);

        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "W00083");

        }
    }

    /**
     * データ取得
     */
    void find() {

        try {
            // The codes are trimmed before avoidNull. An empty field therefore sends an empty
            // string for that end of the range.
            super.addSendValues("flag", "find");
            super.addSendValues("kaiCode", KAICODE);
            super.addSendValues("beginCflCode", Util.avoidNull(panel.ctrlBeginCashFlow.getValue().trim()));
            super.addSendValues("endCflCode", Util.avoidNull(panel.ctrlEndCashFlow.getValue().trim()));

            // On request failure the error is reported and the table keeps its previous contents.
            if (!request(PC_CFL_MST_SERVLET)) {
                errorHandler(panel);
                return;
            }

            Iterator recordIte = getResultList().iterator();
            // An empty result shows W00084 and returns before binding, so the rows from the
            // previous search stay on screen.
            if (!recordIte.hasNext()) {
                showMessage(panel, "W00084", new Object[] { "C10274" });
                panel.ctrlBeginCashFlow.getField().requestFocus();
                return;
            }
            setSpreedDataBinding(recordIte);

        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

    /**
     * @param map 対応入力画面から入力項目のマップ
     * @param isInsert 新規登録画面かどうかのフラグ
     * @throws IOException
     */
    private void modify(Map map, boolean isInsert) throws IOException {

        // Insert and update send the same parameter set and differ only in the flag. The program
        // ID and the user ID are added to every send.
        super.addSendValues("flag", isInsert ? "insert" : "update");
        super.addSendValues("kaiCode", KAICODE);
        super.addSendValues("cFL_CODE", (String) map.get("cFL_CODE"));
        super.addSendValues("cFL_NAME", (String) map.get("cFL_NAME"));
        super.addSendValues("cFL_NAME_S", (String) map.get("cFL_NAME_S"));
        super.addSendValues("cFL_NAME_K", (String) map.get("cFL_NAME_K"));
        super.addSendValues("kMK_CODE", (String) map.get("kMK_CODE"));
        super.addSendValues("gAKU_HYG_KBN", (String) map.get("gAKU_HYG_KBN"));
        super.addSendValues("cFL_KBN", (String) map.get("cFL_KBN"));
        super.addSendValues("rNZ_CODE", (String) map.get("rNZ_CODE"));
        super.addSendValues("sUM_KBN", (String) map.get("sUM_KBN"));
        super.addSendValues("zEI_CNT_KBN", (String) map.get("zEI_CNT_KBN"));
        super.addSendValues("cASH_CNT_KBN", (String) map.get("cASH_CNT_KBN"));
        super.addSendValues("pRG_ID", PROGRAM_ID);
        super.addSendValues("uSR_ID", USERID);

        // The result is kept in modifySucceeded for the caller to read right away. A later call to
        // modify overwrites it.
        modifySucceeded = request(PC_CFL_MST_SERVLET);
        if (!modifySucceeded) {
            errorHandler(this.panel);
        }
    }

    /**
     * IDマップへ値をセット
     */
    private void setMapValues() {

        // 額表現区分コード
        gakuHYGKBNMap = new HashMap<String, String>();
        // Each map turns a raw division code "0" or "1" into a word ID for display. Both intake
        // maps use C00372 for "0".
        gakuHYGKBNMap.put("0", "C01573");
        gakuHYGKBNMap.put("1", "C01574");
        // CFL区分
        cflKBNMap = new HashMap<String, String>();
        cflKBNMap.put("0", "C01005");
        cflKBNMap.put("1", "C01063");
        // 合算区分コード
        sumKBNMap = new HashMap<String, String>();
        sumKBNMap.put("0", "C01275");
        sumKBNMap.put("1", "C00255");
        // 税コード取込区分コード
        zeiCNTKBNMap = new HashMap<String, String>();
        zeiCNTKBNMap.put("0", "C00372");
        zeiCNTKBNMap.put("1", "C01205");
        // 現金取込区分コード
        cashCNTKBNMap = new HashMap<String, String>();
        cashCNTKBNMap.put("0", "C00372");
        cashCNTKBNMap.put("1", "C01065");

    }

    /**
     * メッセージを取得。
     * 
     * @param strMessageID メッセージID
     * @return メッセージ
     */
    private String getMessage(String strMessageID) {
        // A null ID, which a map miss produces, or an empty ID gives an empty string instead of a
        // lookup.
        if (Util.isNullOrEmpty(strMessageID)) {
            return "";
        }
        // IDs starting with "C" are looked up as words and any other ID is converted as a message.
        // Both results are trimmed.
        if (strMessageID.startsWith("C")) {
            return MessageUtil.getWord(LANGCODE, strMessageID).trim();
        } else {
            return MessageUtil.convertMessage(LANGCODE, strMessageID).trim();
        }
    }

    /**
     * 選択行のデータを取得
     * 
     * @param strOperationFlag 新規登録/更新登録フラグ
     */
    private Map getSelectedRowData(String strOperationFlag) {

        // The current row is read from the table, so a row must be selected through
        // selectSpreadRow or by the user first.
        int intRow = panel.ssJournal.getCurrentRow();
        TableDataModel model = panel.ssJournal.getDataSource();

        if (Util.isNullOrEmpty(model.getTableDataItem(intRow, 0))) {
            showMessage(panel, "W00141", new Object[] { "" });
            return null;
        }

        // The keys use the same names that modify sends. The division codes come from the raw
        // columns 14 to 18, not from the display words in columns 6 to 11. For example, rNZ_CODE
        // is read from column 8 and rNZ_NAME from column 13.
        Map<String, Object> map = new TreeMap<String, Object>();
        map.put("cFL_CODE", model.getTableDataItem(intRow, 1).toString().trim());
        map.put("cFL_NAME", model.getTableDataItem(intRow, 2).toString().trim());
        map.put("cFL_NAME_S", model.getTableDataItem(intRow, 3).toString().trim());
        map.put("cFL_NAME_K", model.getTableDataItem(intRow, 4).toString().trim());
        map.put("kMK_CODE", model.getTableDataItem(intRow, 5).toString().trim());
        map.put("kMK_NAME", model.getTableDataItem(intRow, 12).toString().trim());

        map.put("gAKU_HYG_KBN", model.getTableDataItem(intRow, 14).toString().trim());
        map.put("cFL_KBN", model.getTableDataItem(intRow, 15).toString().trim());
        map.put("rNZ_CODE", model.getTableDataItem(intRow, 8).toString().trim());
        map.put("rNZ_NAME", model.getTableDataItem(intRow, 13).toString().trim());

        map.put("sUM_KBN", model.getTableDataItem(intRow, 16).toString().trim());
        map.put("zEI_CNT_KBN", model.getTableDataItem(intRow, 17).toString().trim());
        map.put("cASH_CNT_KBN", model.getTableDataItem(intRow, 18).toString().trim());
        // The caller's operation flag is stored with the row values: "update" from edit and
        // "insert" from copy.
        map.put("flag", strOperationFlag);

        return map;
    }

    /**
     * スプレッドデータセット
     * 
     * @param recordIte イテレータ
     */
    private void setSpreedDataBinding(Iterator recordIte) {

        // A new row vector is built for each record, in the same 19-column layout setModifyCell
        // produces. The finished set replaces the table contents.
        Vector<Vector> cells = new Vector<Vector>();
        int row = 0;

        while (recordIte.hasNext()) {

            Iterator dataIte = ((List) recordIte.next()).iterator();
            Vector<String> colum = new Vector<String>();
            int column = 0;

            while (dataIte.hasNext()) {
                colum.add(column, (String) dataIte.next());
                column++;
            }

            String strKAICODE = colum.get(0);
            String strCFLCODE = colum.get(1);
            String strCFLNAME = colum.get(2);
            String strCFLNAMES = colum.get(3);
            String strCFLNAMEK = colum.get(4);
            String strKMKCODE = colum.get(5);
            String strKMKNAME = colum.get(6);
            String strGAKUHYGKBN = colum.get(7);
            String strGAKUHYGKBNName = getMessage(gakuHYGKBNMap.get(strGAKUHYGKBN));
            String strCFLKBN = colum.get(8);
            String strCFLKBNName = getMessage(cflKBNMap.get(strCFLKBN));
            String strRNZCODE = colum.get(9);
            String strRNZNAME = colum.get(10);
            String strSUMKBN = colum.get(11);
            String strSUMKBNName = getMessage(sumKBNMap.get(strSUMKBN));
            String strZEICNTKBN = colum.get(12);
            String strZEICNTKBNName = getMessage(zeiCNTKBNMap.get(strZEICNTKBN));
            String strCASHCNTKBN = colum.get(13);
            String strCASHCNTKBNName = getMessage(cashCNTKBNMap.get(strCASHCNTKBN));

            colum.set(0, strKAICODE);
            colum.set(1, strCFLCODE);
            colum.set(2, strCFLNAME);
            colum.set(3, strCFLNAMES);
            colum.set(4, strCFLNAMEK);
            colum.set(5, strKMKCODE);
            colum.set(6, strGAKUHYGKBNName);
            colum.set(7, strCFLKBNName);
            colum.set(8, strRNZCODE);
            colum.set(9, strSUMKBNName);
            colum.set(10, strZEICNTKBNName);
            colum.set(11, strCASHCNTKBNName);
            colum.set(12, strKMKNAME);
            colum.set(13, strRNZNAME);
            colum.set(14, strGAKUHYGKBN);
            colum.set(15, strCFLKBN);
            colum.set(16, strSUMKBN);
            colum.set(17, strZEICNTKBN);
            colum.set(18, strCASHCNTKBN);

            cells.add(row, colum);
            row++;
        }
        // The whole result set is bound at once. Row selection and button state are not changed
        // here.
        panel.setDataList(cells);
    }
}
