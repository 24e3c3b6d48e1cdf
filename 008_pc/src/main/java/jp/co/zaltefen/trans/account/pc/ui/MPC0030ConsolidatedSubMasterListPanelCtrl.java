/*
 * Drives a list screen of consolidated sub-account master rows: it searches a code range through a
 * servlet, fills a JClass grid, and lets the user add, edit, copy, delete and export rows. Each
 * servlet call here stages parameters with addSendValues, then calls request with a servlet name,
 * then reads rows from getResultList. Search rows are rewritten on the client before display.
 * Column 6 shows a label for the ukmKbn code, the raw code moves to index 9, and columns 7 and 8
 * hold reformatted dates. After a save the grid is not reloaded in full; only the saved key is
 * fetched again, then appended to or replaced in the grid's cells. The sub-account label hkmName
 * comes from the company policy during field initialization and prefixes headings, lookup captions
 * and the report.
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
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JLabel;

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
 * ＜ 実行プログラム ＞<br>
 * 連結子科目マスター Controller<br>
 */
public class MPC0030ConsolidatedSubMasterListPanelCtrl extends TPanelCtrlBase {

    /**
     * Sent as prgID with every insert and update in modify.
     */
    private static final String PROGRAM_ID = "MPC0030";

    /**
     * Mode values for modifySpreadRow and setModifyCell: insert and copy pass INSERT_KBN, which
     * appends the fetched row at the end of the grid; update passes UPD_KBN.
     */
    private static int INSERT_KBN = 0;

    /**
     * Makes the fetched row replace the grid's current row. A value other than these two skips
     * both the cell change and the reselection.
     */
    private static int UPD_KBN = 1;

    /** サーブレット名 */
    private static final String TARGET_SERVLET = "MPC0030ConsolidatedSubMasterServlet";

    /** MPC0030ConsolidatedSubMasterListPanelインスタンス */
    private MPC0030ConsolidatedSubMasterListPanel panel;

    /** スプレッドのカラム名 */
    public String[] columnName;

    /**
     * Ordered code-to-label choices "0" and "1", built in init and handed to every edit dialog.
     * The same two words label grid column 6.
     */
    private Map mapUkmKbn;

    /**
     * Lookup for the consolidated item field; its callbacks unlock, clear or lock the begin and
     * end range fields.
     */
    REFDialogCtrl ref1;

    /**
     * Lookup for the range begin field, sent the chosen item and the current end code.
     */
    REFDialogCtrl ref2;

    /**
     * Lookup for the range end field, sent the chosen item and the current begin code.
     */
    REFDialogCtrl ref3;

    /**
     * コンストラクタ
     */
    public MPC0030ConsolidatedSubMasterListPanelCtrl() {
        // hkmName is already set here because field initializers, including hkmName =
        // companyControl(), run before the constructor body. There are nine headings, while rows
        // built by refresh also carry a value at index 9 holding the raw ukmKbn code.
        columnName = new String[] { "C00596", "C10279", hkmName + getWord("C00174"),
        hkmName + getWord("C00518"), hkmName + getWord("C00548"), hkmName + getWord("C00160"), "C01264", "C00055",
        "C00261" };

        try {
            panel = new MPC0030ConsolidatedSubMasterListPanel(this);
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00010");
        }

        // 初期化
        EventQueue.invokeLater(new Runnable() {

            public void run() {
                // Runs later on the event dispatch thread, after the constructor has returned, so
                // the lookups and the delete listener are not yet wired when construction ends.
                init();
            }
        });
    }

    /**
     * パネルを取得します。
     *
     * @return パネル
     */
    public TPanelBusiness getPanel() {
        return panel;
    }

    /**
     * 参照ボタン押下
     *
     * @return 正常にあるかフラグ
     */
    boolean checkNew() {

        // Returns refresh's result, so true means the search ran and found rows. False covers a
        // rejected range, a failed request, no data or an exception, and each of these has already
        // shown its message.
        try {
            // 開始から終了の妥当性チェック
            if (!Util.isSmallerThen(panel.ctrlBeginConsolidatedSub.getValue(), panel.ctrlEndConsolidatedSub.getValue())) {
                // 大小関係エラー
                super.showMessage(panel, "W00036", "");
                // No request is sent; focus returns to the begin field so the range can be
                // corrected.
                panel.ctrlBeginConsolidatedSub.requestTextFocus();
                return false;
            }
            // データ取得
            return refresh();

        } catch (Exception e) {
            errorHandler(panel, e, "E00009");
            return false;
        }
    }

    /**
     * 新規ボタン押下
     */
    void insert() {

        try {
            // Unlike update and copy, setValues is never called, so the dialog opens without a
            // selected row's data.
            MPC0030ConsolidatedSubMasterEditDialogCtrl dialog = new MPC0030ConsolidatedSubMasterEditDialogCtrl(panel.getParentFrame(),
            "C01698");

            // 使用枠区分Map
            dialog.setSelectedMap(mapUkmKbn);

            // ダイアログ表示
            dialog.show();

            // 決定以外は、処理を行わない
            if (!dialog.isSettle()) {
                // Cancelling leaves both the server and the grid untouched.
                return;
            }
            // 登録
            modify(dialog.getDataList(), true);

            // 結果の更新
            String kmkCode = dialog.getDataList().get("kmkCode").toString();
            // Reached only when modify returned normally; a failed request throws
            // TRequestException into the catch, leaving the grid as it was. The keys come from the
            // dialog, so the row fetched again is the one just saved.
            String hkmCode = dialog.getDataList().get("hkmCode").toString();
            // INSERT_KBN appends the fetched row and selects it at the bottom of the grid.
            modifySpreadRow(kmkCode, hkmCode, INSERT_KBN);

        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

    /**
     * 修正ボタン押下
     */
    void update() {

        // getSelectedRecord runs before the dialog opens, so a date cell that DateUtil.toYMDDate
        // cannot parse throws ParseException into the catch and no dialog appears.
        try {
            // ダイアログのインスタンス生成
            MPC0030ConsolidatedSubMasterEditDialogCtrl dialog = new MPC0030ConsolidatedSubMasterEditDialogCtrl(panel.getParentFrame(),
            "C00977");

            // 選択中のレコード
            Map map = getSelectedRecord();

            // 使用枠区分Map
            dialog.setSelectedMap(mapUkmKbn);

            // ダイアログに選択されたマスタを格納
            dialog.setValues(map);

            // ダイアログ表示
            dialog.show();

            // 決定以外は、処理を行わない
            if (!dialog.isSettle()) {
                return;
            }
            // 修正
            modify(dialog.getDataList(), false);

            // 結果の更新
            String kmkCode = dialog.getDataList().get("kmkCode").toString();
            String hkmCode = dialog.getDataList().get("hkmCode").toString();
            // UPD_KBN overwrites the grid's current row, so that row must still be the one that
            // was edited.
            modifySpreadRow(kmkCode, hkmCode, UPD_KBN);

        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

    /**
     * 複写ボタン押下
     */
    public void copy() {

        // Same flow as update, except the prefilled values are saved with the insert flag, which
        // creates a new record and appends it to the grid.
        try {
            // ダイアログのインスタンス生成
            MPC0030ConsolidatedSubMasterEditDialogCtrl dialog = new MPC0030ConsolidatedSubMasterEditDialogCtrl(panel.getParentFrame(),
            "C01738");

            // 選択中のレコード
            Map map = getSelectedRecord();

            // 使用枠区分Map
            dialog.setSelectedMap(mapUkmKbn);

            // ダイアログに選択されたマスタを格納
            dialog.setValues(map);

            // ダイアログ表示
            dialog.show();

            // 決定以外は、処理を行わない
            if (!dialog.isSettle()) {
                return;
            }
            // 登録
            modify(dialog.getDataList(), true);

            // 結果の更新
            String kmkCode = dialog.getDataList().get("kmkCode").toString();
            String hkmCode = dialog.getDataList().get("hkmCode").toString();
            modifySpreadRow(kmkCode, hkmCode, INSERT_KBN);

        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

    /**
     * コントロール初期化
     */
    void init() {

        // イベント
        panel.btnDelete.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                // Confirmation and the request both happen inside delete().
                delete();
            }
        });

        // Both range fields depend on this lookup: their lookups send its text as kmkCode, and the
        // callbacks below lock them until a good code is entered.
        ref1 = new REFDialogCtrl(panel.ctrlConsolidatedItem, panel.getParentFrame());
        ref1.setTargetServlet("MPC0020ConsolidatedItemMasterServlet");
        ref1.setTitleID(getWord("C10066") + getWord("C00500"));
        ref1.setColumnLabels("C10279", "C10282", "C10280");
        ref1.setShowsMsgOnError(false);
        ref1.setREFListener(new REFAdapter() {

            @Override
            public Map primaryKeysAppending() {
                // 条件の設定
                Map keys = new HashMap();

                keys.put("kaiCode", getLoginUserCompanyCode());
                // The login company and this fixed kind value are the filter keys sent with the
                // item lookup.
                keys.put("kind", "InputItemWithChild");
                return keys;
            }

            @Override
            public void goodCodeInputted() {
                // A valid item unlocks both range fields and their buttons; init leaves them
                // locked until this callback runs.
                panel.ctrlBeginConsolidatedSub.getField().setEditable(true);
                panel.ctrlEndConsolidatedSub.getField().setEditable(true);
                panel.ctrlBeginConsolidatedSub.getButton().setEnabled(true);
                panel.ctrlEndConsolidatedSub.getButton().setEnabled(true);

            }

            @Override
            public void badCodeInputted() {
                // An invalid item clears the codes and name notices of both range fields and locks
                // them, so no range from an earlier item remains.
                panel.ctrlBeginConsolidatedSub.getField().setText(null);
                panel.ctrlBeginConsolidatedSub.getField().setEditable(false);
                panel.ctrlBeginConsolidatedSub.getButton().setEnabled(false);
                panel.ctrlBeginConsolidatedSub.getNotice().setText(null);
                panel.ctrlEndConsolidatedSub.getField().setText(null);
                panel.ctrlEndConsolidatedSub.getField().setEditable(false);
                panel.ctrlEndConsolidatedSub.getButton().setEnabled(false);
                panel.ctrlEndConsolidatedSub.getNotice().setText(null);
            }

            @Override
            public void codeChanged() {
                // Any item change clears both range codes and notices, because their lookups are
                // keyed by the item code; editability is left as it is.
                panel.ctrlBeginConsolidatedSub.getField().setText(null);
                panel.ctrlBeginConsolidatedSub.getNotice().setText(null);
                panel.ctrlEndConsolidatedSub.getField().setText(null);
                panel.ctrlEndConsolidatedSub.getNotice().setText(null);
            }

        });
        panel.ctrlConsolidatedItem.setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {
                // コードを入力されたら自動的に名称を表示させる
                ref1.refreshName();
                // Always returns true, so focus can leave the field whatever the lookup finds.
                return true;
            }
        });

        ref2 = new REFDialogCtrl(panel.ctrlBeginConsolidatedSub, panel.getParentFrame());
        ref2.setTargetServlet("MPC0030ConsolidatedSubMasterServlet");
        ref2.setPrefixID(hkmName);
        ref2.setTitleID(getWord("C10051") + getWord("C00500"));
        ref2.setShowsMsgOnError(false);
        ref2.setREFListener(new REFAdapter() {

            @Override
            public Map primaryKeysAppending() {
                // 条件の設定
                Map keys = new HashMap();
                keys.put("kaiCode", getLoginUserCompanyCode());
                // The begin lookup sends the current end code, and ref3 sends the begin code, so
                // each side's lookup gets the other side's value.
                keys.put("kmkCode", panel.ctrlConsolidatedItem.getField().getText());
                keys.put("endCode", panel.ctrlEndConsolidatedSub.getField().getText());
                return keys;
            }

        });
        panel.ctrlBeginConsolidatedSub.setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {
                // コードを入力されたら自動的に名称を表示させる
                ref2.refreshName();
                return true;
            }
        });

        ref3 = new REFDialogCtrl(panel.ctrlEndConsolidatedSub, panel.getParentFrame());
        ref3.setTargetServlet("MPC0030ConsolidatedSubMasterServlet");
        ref3.setTitleID(getWord("C10051") + getWord("C00500"));
        ref3.setPrefixID(hkmName);
        ref3.setShowsMsgOnError(false);
        ref3.setREFListener(new REFAdapter() {

            @Override
            public Map primaryKeysAppending() {
                // 条件の設定
                Map keys = new HashMap();
                keys.put("kaiCode", getLoginUserCompanyCode());
                keys.put("kmkCode", panel.ctrlConsolidatedItem.getField().getText());
                keys.put("beginCode", panel.ctrlBeginConsolidatedSub.getField().getText());
                return keys;
            }

        });
        panel.ctrlEndConsolidatedSub.setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {
                // コードを入力されたら自動的に名称を表示させる
                ref3.refreshName();
                return true;
            }
        });

        // LinkedHashMap keeps "0" before "1" when iterated.
        mapUkmKbn = new LinkedHashMap();
        mapUkmKbn.put("0", getWord("C00412"));
        mapUkmKbn.put("1", getWord("C00006"));

        // Both range lookup buttons show the sub-account label from companyControl.
        panel.ctrlBeginConsolidatedSub.getButton().setText(hkmName);
        panel.ctrlEndConsolidatedSub.getButton().setText(hkmName);

        // Range fields start locked; ref1's goodCodeInputted unlocks them.
        panel.ctrlBeginConsolidatedSub.getField().setEditable(false);
        panel.ctrlBeginConsolidatedSub.getButton().setEnabled(false);
        panel.ctrlEndConsolidatedSub.getField().setEditable(false);
        panel.ctrlEndConsolidatedSub.getButton().setEnabled(false);

        // 複写、編集、削除ボタンの使用不可表記
        panel.btnCopy.setEnabled(false);
        // Copy, delete and edit stay disabled until a search or save puts rows in the grid.
        panel.btnDelete.setEnabled(false);
        panel.btnEdit.setEnabled(false);
    }

    /** 取得データ件数 */
    private int recordCount = 0;

    /**
     * Sub-account kind, read by companyControl together with hkmName; it is forced to "0" whenever
     * the fallback label is used.
     */
    private String hkmKbn;

    /**
     * Evaluated during field initialization, before the constructor body, which lets the
     * constructor's headings and init's captions use the label.
     */
    private String hkmName = companyControl();

    /**
     * @return true:データ有り
     * @throws IOException
     */
    private boolean refresh() throws IOException {
        boolean dataExists = true;

        // The find flag runs a range search; setModifyCell makes the same call with both range
        // ends set to one code.
        addSendValues("flag", "find");

        // 選択された会社コード
        addSendValues("kaiCode", getLoginUserCompanyCode());
        // 選択された連結項目コード
        addSendValues("kmkCode", Util.avoidNull(panel.ctrlConsolidatedItem.getValue()));
        // 選択された連結補助科目開始コード
        addSendValues("beginHkmCode", Util.avoidNull(panel.ctrlBeginConsolidatedSub.getValue()));
        // 選択された連結補助科目終了コード
        addSendValues("endHkmCode", Util.avoidNull(panel.ctrlEndConsolidatedSub.getValue()));
        // requestを送信するservletを呼び出す。（引数はservletのクラス名）

        if (!request(TARGET_SERVLET)) {
            // Returns false without touching the grid, so the previous rows stay shown.
            errorHandler(panel);
            return false;
        }
        Iterator recordIte = getResultList().iterator();

        // サーブレットから帰ってきた値を取得する
        Vector cells = new Vector();
        int row = 0;
        while (recordIte.hasNext()) {
            // Each result row is a List, copied in order into a Vector, the row type placed in the
            // grid's data source.
            Iterator dataIte = ((List) recordIte.next()).iterator();
            Vector record = new Vector();
            int column = 0;
            while (dataIte.hasNext()) {
                record.add(column, dataIte.next());
                column++;
            }

            // Column 6 arrives as the raw ukmKbn code. Example: "0" becomes the C00412 word, and
            // any other value, null included, becomes C00006. The raw code is inserted at index 9,
            // which needs at least nine values in the row; getSelectedRecord reads it back from
            // there.
            String value = (String) record.get(6);
            String text = "0".equals(value) ? getWord("C00412") : getWord("C00006");
            record.add(9, value);
            record.set(6, text);

            try {
                // Columns 7 and 8 are the values getSelectedRecord maps to strDate and endDate.
                // Text that fails to parse is shown as "(Error)" instead of aborting the search.
                record.set(7, DateUtil.toYMDString(DateUtil.toYMDDate((String) record.get(7))));
            } catch (ParseException ex) {
                record.set(7, "(Error)");
            }

            try {
                record.set(8, DateUtil.toYMDString(DateUtil.toYMDDate((String) record.get(8))));
            } catch (ParseException ex) {
                record.set(8, "(Error)");
            }

            cells.add(row, record);
            row++;
        }
        // スプレッドにデータをセットする
        setDataList(cells);
        // An empty result still replaces the grid, clearing any old rows, before the warning
        // below.
        recordCount = cells.size();
        dataExists = (recordCount > 0);

        if (!dataExists) {
            // C00500
            String labelHkm = getWord("C10051") + getWord("C00500");
            // W00084 gets the sub-account label word plus C00500 as its argument, and focus goes
            // back to the item field.
            showMessage(panel, "W00084", labelHkm);
            panel.ctrlConsolidatedItem.requestTextFocus();
        }

        return dataExists;
    }

    /**
     * スプレッドにデータをセットする
     *
     * @param cells スプレッドにデータを再設定するベクター
     */
    private void setDataList(Vector cells) {

        // Replaces the cells, sets the row count to match and reattaches the source to the grid.
        // The button states below then follow the new row count.
        panel.ds.setCells(cells);
        panel.ds.setNumRows(cells.size());
        panel.ssJournal.setDataSource(panel.ds);

        // デフォルトのセルスタイル
        CellStyleModel defaultStyle = panel.ssJournal.getDefaultCellStyle();
        // Columns 6 to 8 (the ukmKbn label and the two dates) get a centered copy of the default
        // style.
        JCCellStyle centerStyle = new JCCellStyle(defaultStyle);
        centerStyle.setHorizontalAlignment(JLabel.CENTER);
        panel.ssJournal.setCellStyle(-997, 6, centerStyle);
        panel.ssJournal.setCellStyle(-997, 7, centerStyle);
        panel.ssJournal.setCellStyle(-997, 8, centerStyle);
        // 複写、編集、削除ボタンの使用可表記
        panel.btnCopy.setEnabled(cells.size() > 0);
        panel.btnDelete.setEnabled(cells.size() > 0);
        panel.btnEdit.setEnabled(cells.size() > 0);
    }

    /**
     * @return 選択中のスプレッド
     * @throws ParseException
     */
    private Map getSelectedRecord() throws ParseException {

        // Uses the grid's current row. The map keys match the names modify sends, so update and
        // copy can pass the dialog's result straight to modify.
        int nomRow = panel.ssJournal.getCurrentRow();

        TableDataModel model = panel.ssJournal.getDataSource();

        Map map = new HashMap();
        map.put("kmkCode", model.getTableDataItem(nomRow, 1));
        map.put("hkmCode", model.getTableDataItem(nomRow, 2));
        map.put("hkmName", model.getTableDataItem(nomRow, 3));
        map.put("hkmName_S", model.getTableDataItem(nomRow, 4));
        map.put("hkmName_K", model.getTableDataItem(nomRow, 5));
        // Takes the raw code from index 9, not the label shown in column 6.
        map.put("ukmKbn", model.getTableDataItem(nomRow, 9));
        // Dates are turned back into Date objects because modify formats them from Date with
        // toYMDHMSString.
        map.put("strDate", DateUtil.toYMDDate((String) model.getTableDataItem(nomRow, 7)));
        map.put("endDate", DateUtil.toYMDDate((String) model.getTableDataItem(nomRow, 8)));
        return map;
    }

    /**
     * データベース登録、更新
     *
     * @param map
     * @param isInsert
     * @throws IOException
     */
    private void modify(Map map, boolean isInsert) throws IOException, TRequestException {

        // Insert and update send the same parameter set; only the flag differs.
        addSendValues("flag", isInsert ? "insert" : "update");
        // 選択された会社コード
        addSendValues("kaiCode", getLoginUserCompanyCode());
        // 登録・修正した連結項目_コード
        addSendValues("kmkCode", (String) map.get("kmkCode"));
        // 登録・修正した連結補助科目_コード
        addSendValues("hkmCode", (String) map.get("hkmCode"));
        // 登録・修正した連結補助科目_名称
        addSendValues("hkmName", (String) map.get("hkmName"));
        // 登録・修正した連結補助科目_略称
        addSendValues("hkmName_S", (String) map.get("hkmName_S"));
        // 登録・修正した連結補助科目_検索名称
        addSendValues("hkmName_K", (String) map.get("hkmName_K"));
        // 登録・修正した使用枠区分
        addSendValues("ukmKbn", (String) map.get("ukmKbn"));
        // 登録・修正した開始有効期間
        addSendValues("strDate", DateUtil.toYMDHMSString((Date) map.get("strDate")));
        // 登録・修正した終了有効期間
        addSendValues("endDate", DateUtil.toYMDHMSString((Date) map.get("endDate")));
        // プログラムID
        addSendValues("prgID", PROGRAM_ID);

        if (!request(TARGET_SERVLET)) {
            // Signals failure by exception, so the calling button handler skips its grid refresh
            // and reports through errorHandler.
            throw new TRequestException();
        }

    }

    /**
     * データを登録後、スプレッドをリフレッシュする
     *
     *
     * @param kmkCode 登録・修正した連結項目_コード
     * @param hkmCode 登録・修正した連結補助科目_コード
     * @param updKbn 区分 INSERT_KBN UPD_KBN
     * @throws TRequestException
     * @throws IOException
     */
    private void modifySpreadRow(String kmkCode, String hkmCode, int updKbn) throws TRequestException, IOException {

        // モデルより取得
        Vector<Vector> cells = setModifyCell(kmkCode, hkmCode, updKbn);

        TTable ssPanelSpread = panel.ssJournal;
        // The current row is captured before setDataList replaces the source. It is reused for the
        // update selection and as the row whose pixel height sets the scroll step.
        int row = ssPanelSpread.getCurrentRow();

        // データセット
        setDataList(cells);

        // 選択用
        if (cells.size() == 0) {
            // An empty grid gets the same selection call deleteSpreadRow uses for the no-row case.
            ssPanelSpread.setRowSelection(-999, 0);
        } else {

            if (updKbn == INSERT_KBN) {
                // Example: after an insert, with 5 rows now in the grid, row 4 is selected. The
                // vertical scrollbar is set to 4 times the pixel height of the previously current
                // row. With a single row, row 0 is selected and no scroll is set.
                if (cells.size() != 1) {
                    int lastRow = cells.size() - 1;
                    selectSpreadRow(lastRow);
                    ssPanelSpread.getVertSB().setValue(lastRow * ssPanelSpread.getPixelHeight(row));
                } else {
                    selectSpreadRow(0);
                }
            } else if (updKbn == UPD_KBN) {
                // After an update the same row index is selected and scrolled to.
                selectSpreadRow(row);
                ssPanelSpread.getVertSB().setValue(row * ssPanelSpread.getPixelHeight(row));
            }
            // Horizontal scroll always returns to the left edge when rows remain.
            ssPanelSpread.getHorizSB().setValue(0);
        }
        // Recomputes button state from the data source's row count, which setDataList has already
        // updated.
        lockBtn(panel.ssJournal.getDataSource().getNumRows() != 0);
    }

    /**
     * データを登録後、モデルを作成する
     *
     *
     * @param kmkCode 登録・修正した連結項目_コード
     * @param hkmCode 登録・修正した連結補助科目_コード
     * @param updKbn 区分 INSERT_KBN UPD_KBN
     * @return 更新後のスプレッド
     * @throws IOException
     * @throws TRequestException
     */
    private Vector<Vector> setModifyCell(String kmkCode, String hkmCode, int updKbn) throws IOException,
    TRequestException {

        // Only the saved key is fetched again: kmkCode as the item and hkmCode as both range begin
        // and range end.
        String kaiCode = getLoginUserCompanyCode();

        addSendValues("flag", "find");

        // 選択された会社コード
        addSendValues("kaiCode", kaiCode);
        // 選択された連結項目コード
        addSendValues("kmkCode", Util.avoidNull(kmkCode));
        // 選択された連結補助科目開始コード
        addSendValues("beginHkmCode", Util.avoidNull(hkmCode));
        // 選択された連結補助科目終了コード
        addSendValues("endHkmCode", Util.avoidNull(hkmCode));
        // requestを送信するservletを呼び出す。（引数はservletのクラス名）

        if (!request(TARGET_SERVLET)) {
            // TRequestException passes through modifySpreadRow to the button handler, and the grid
            // stays unchanged.
            throw new TRequestException();
        }

        // スプレッドモデル取得
        JCVectorDataSource modifyDs = (JCVectorDataSource) panel.ssJournal.getDataSource();
        // cells comes from the grid's current data source; the new row is added to it or set in it
        // below, then the result goes to setDataList.
        Vector<Vector> cells = modifyDs.getCells();

        Iterator recordIte = getResultList().iterator();

        // Not finding the saved row warns and leaves the grid's rows as they are.
        if (!recordIte.hasNext()) {
            // C00500
            String labelHkm = getWord("C10051") + getWord("C00500");
            showMessage(panel, "W00084", labelHkm);
            panel.ctrlConsolidatedItem.requestTextFocus();
            // Returning the current cells means modifySpreadRow redisplays the grid as it was,
            // apart from selection and scroll.
            return cells;
        }

        // サーブレットから帰ってきた値を取得する
        Vector record = new Vector();
        // Builds one record vector with the same column rewrite as refresh: label in column 6, raw
        // code at index 9, reformatted dates in columns 7 and 8.
        int row = 0;
        while (recordIte.hasNext()) {
            Iterator dataIte = ((List) recordIte.next()).iterator();
            int column = 0;
            while (dataIte.hasNext()) {
                record.add(column, dataIte.next());
                column++;
            }
            String value = (String) record.get(6);
            String text = "0".equals(value) ? getWord("C00412") : getWord("C00006");
            record.add(9, value);
            record.set(6, text);

            try {
                record.set(7, DateUtil.toYMDString(DateUtil.toYMDDate((String) record.get(7))));
            } catch (ParseException ex) {
                record.set(7, "(Error)");
            }

            try {
                record.set(8, DateUtil.toYMDString(DateUtil.toYMDDate((String) record.get(8))));
            } catch (ParseException ex) {
                record.set(8, "(Error)");
            }

            row++;
        }

        // スプレットにセットする
        if (updKbn == INSERT_KBN) {
            // Appends at the end, so a new row sits at the bottom whatever its key order.
            cells.add(cells.size(), record);
        } else if (updKbn == UPD_KBN) {
            // Overwrites the grid's current row at the time of the call.
            cells.set(panel.ssJournal.getCurrentRow(), record);
        }

        return cells;
    }

    /**
     * 削除ボタン押下
     */
    void delete() {

        // Nothing is sent unless the user confirms Q00016.
        if (showConfirmMessage(panel, "Q00016", "")) {
            try {
                int nomRow = panel.ssJournal.getCurrentRow();

                // The company code is taken from column 0 of the selected row, not from the login
                // company.
                TableDataModel model = panel.ssJournal.getDataSource();

                // 選択された会社コード
                String kaiCode = (String) model.getTableDataItem(nomRow, 0);
                // 選択された連結項目コード
                String kmkCode = (String) model.getTableDataItem(nomRow, 1);
                // 選択された連結補助科目コード
                String hkmCode = (String) model.getTableDataItem(nomRow, 2);

                // Only the three key columns are sent with the delete flag.
                addSendValues("flag", "delete");
                addSendValues("kaiCode", kaiCode);
                addSendValues("kmkCode", kmkCode);
                addSendValues("hkmCode", hkmCode);
                // requestを送信するservletを呼び出す。（引数はservletのクラス名）

                if (request(TARGET_SERVLET)) {
                    // 削除
                    deleteSpreadRow();
                } else {
                    // 失敗時終了
                    errorHandler(panel);
                }

            } catch (IOException e) {
                errorHandler(panel, e, "E00009");
            }
        }
    }

    /**
     * データを削除後、スプレッドをリフレッシュする
     */
    private void deleteSpreadRow() {
        // Removes the deleted row from the grid locally instead of searching again.
        int row = panel.ssJournal.getCurrentRow();

        // モデル取得
        JCVectorDataSource deleteDs = (JCVectorDataSource) panel.ssJournal.getDataSource();
        Vector<Vector> cells = deleteDs.getCells();

        Vector rowData = cells.get(row);
        // Vector.remove(Object) drops the first element equal to rowData, which is the current row
        // unless an earlier row has identical contents.
        cells.remove(rowData);
        deleteDs.setCells(cells);

        deleteDs.setNumRows(cells.size());
        panel.ssJournal.setDataSource(deleteDs);

        if (cells.size() == 0) {
            panel.ssJournal.setRowSelection(-999, 0);
        } else {
            // After a delete, selection and both scrollbars go back to the first row, not to a
            // neighbour of the removed row.
            selectSpreadRow(0);
            panel.ssJournal.getVertSB().setValue(0);
            panel.ssJournal.getHorizSB().setValue(0);
        }

        lockBtn(panel.ssJournal.getDataSource().getNumRows() != 0);
    }

    /**
     * 対象行の範囲選択
     *
     * @param row
     */
    private void selectSpreadRow(int row) {
        // 選択用
        panel.ssJournal.setRowSelection(row, row);
        panel.ssJournal.setCurrentCell(row, 0);
    }

    /**
     * 削除、編集、複写ボタンの設定
     *
     * @param boo
     */
    void lockBtn(boolean boo) {
        // Enables or disables delete, edit and copy together; callers pass true when the grid has
        // rows.
        panel.btnDelete.setEnabled(boo);
        panel.btnEdit.setEnabled(boo);
        panel.btnCopy.setEnabled(boo);
    }

    /**
     * 明細出力処理
     */
    void outptExcel() {

        // 確認メッセージ
        if (!showConfirmMessage(panel, "Q00011", "")) {
            // Cancelling the Q00011 confirmation exports nothing.
            return;
        }

        try {
            // 連結項目にフォーカスを設定
            panel.ctrlConsolidatedItem.getField().requestFocus();

            Map params = new HashMap();
            // The report uses the company, item and range read from the fields now, not from the
            // last search, plus the login language.
            params.put("flag", "report");
            params.put("langCode", getLoginLanguage());
            // StringEscapeUtils.escapeJava turns quotes, control characters and non-ASCII
            // characters in the label into Java escape sequences.
            params.put("prefixID", StringEscapeUtils.escapeJava(hkmName));
            // 選択された会社コード
            params.put("kaiCode", getLoginUserCompanyCode());
            // 選択された連結項目コード
            params.put("kmkCode", Util.avoidNull(panel.ctrlConsolidatedItem.getValue()));
            // 選択された連結補助科目開始コード
            params.put("beginHkmCode", Util.avoidNull(panel.ctrlBeginConsolidatedSub.getValue()));
            // 選択された連結補助科目終了コード
            params.put("endHkmCode", Util.avoidNull(panel.ctrlEndConsolidatedSub.getValue()));

            download(panel, TARGET_SERVLET, params);

        } catch (Exception e) {

            errorHandler(panel, e, "E00009");
        }

    }

    /**
     * 連結会社ポリシーマスターから補助科目名称を取得します
     *
     * @return 補助科目名称
     */
    public String companyControl() {

        try {

            // Reads the company policy with findone. Values 2 and 3 of the first result row are
            // the sub-account kind and label.
            addSendValues("flag", "findone");
            addSendValues("kaiCode", getLoginUserCompanyCode());

            if (!request("MPC0010ConsolidatedCompanyPolicyMasterServlet")) {
                errorHandler(panel);
            } else {
                List result = super.getResultList();
                if (result != null && result.size() > 0) {
                    List inner = (List) result.get(0);
                    hkmKbn = (String) inner.get(2);
                    hkmName = (String) inner.get(3);
                }
                // Example: kind "1" with label "X" keeps "X". Kind "0", an empty kind or an empty
                // label each fall back to kind "0" and the word C10051. With no result row and
                // hkmKbn still unset, the fallback also applies.
                if (Util.isNullOrEmpty(hkmKbn) || "0".equals(hkmKbn) || (Util.isNullOrEmpty(hkmName))) {
                    hkmKbn = "0";
                    hkmName = getWord("C10051");
                }
            }
        } catch (IOException e) {
            errorHandler(panel, e, "E00009");
        }

        // On a failed request the fallback is skipped, and the current hkmName is returned, which
        // may still be null.
        return hkmName;
    }
}
