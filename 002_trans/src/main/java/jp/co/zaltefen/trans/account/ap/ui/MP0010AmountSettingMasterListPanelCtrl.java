/*
 * Runs a maintenance list screen for transfer fee amount settings, keyed by account code, type and
 * an amount range, and talks to one servlet through flag-selected requests ("init", "find",
 * "findOne", "delete", "report"). The constructor fetches the login company code and the amount
 * digit count once, and later requests and amount formatting reuse those two values. Search fills
 * the spread from a begin/end account range. Insert, copy and edit open an edit dialog, re-read
 * the saved record, and either append it or replace the current row; delete removes the row on the
 * server and in the spread. The delete, edit and copy buttons follow the spread selection, where
 * row -999 means nothing is selected, and the account code fields look up names through a separate
 * reference servlet.
 */
package jp.co.zaltefen.trans.account.ap.ui;

import com.klg.jclass.table.TableDataModel;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.io.IOException;
import java.math.BigDecimal;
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
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 振込手数料マスタメンテナンス(AP)を表すクラス
 */
public class MP0010AmountSettingMasterListPanelCtrl extends TPanelCtrlBase {

    /** 検索対象サーブレット */
    private static final String TRAGET_SERVLET = "MP0010AmountSettingMasterListServlet";

    /**
     * 挿入区分
     */
    private static int INSERT_KBN = 0;

    /**
     * 更新区分
     */
    private static int UPD_KBN = 1;

    /** 口座検索サーブレット */
    private static final String SEARCH_SERVLET = "REFDialogAPServlet";

    /** プログラムID */
    private static final String PROGRAM_ID = "MP0010";

    /** 明細数値桁数 */
    private int DIGIT;

    /** コンポーボックス選択の区分インデックス */
    private int SELECTED_INDEX;

    /** 会社コード */
    private String KAI_CODE;

    /** 検索条件項目swing */
    private MP0010AmountSettingMasterListPanel panel;

    /** 口座コード値が変更されたかどうかを判断するもの */
    private String focusValue;

    /** スプレッド行数カウンタ */
    private long intCount;

    /**
     * コンストラクタ.
     */
    public MP0010AmountSettingMasterListPanelCtrl() {
        // Any exception from panel creation or init, including a NumberFormatException from
        // parsing the digit count, is reported with E00010 rather than the E00009 used by later
        // actions.
        try {
            panel = new MP0010AmountSettingMasterListPanel(this);
            // init must run before any search or dialog, since it sets KAI_CODE and DIGIT, which
            // the requests and amount formatting below read.
            init(); // 初期化処理
            // Delete, edit and copy start disabled because the spread has no rows until the first
            // search.
            lockBtn(false); // ボタンを制御する
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00010");
        }
    }

    /**
     * 初期化処理
     * 
     * @throws IOException
     */
    private void init() throws IOException {

        // 会社コード取得
        KAI_CODE = getLoginUserCompanyCode();

        // 金額データの桁数
        addSendValues("flag", "init");
        // The "init" request only asks the servlet for this company's amount digit count; the
        // values added here go out with the request call below.
        addSendValues("kaiCode", KAI_CODE);
        if (!request(TRAGET_SERVLET)) {
            errorHandler(panel);
        }
        Map map = super.getResult();
        // The result map must hold "digit" as a decimal string; a missing or non-numeric value
        // makes Integer.parseInt throw NumberFormatException, which the constructor's catch
        // reports. DIGIT is then passed to each edit dialog and used to format amount elements 3
        // to 6 of each record.
        DIGIT = Integer.parseInt((String) map.get("digit"));
    }

    /**
     * パネルを取得する.
     * 
     * @return パネル
     */
    public TPanelBusiness getPanel() {
        return this.panel;
    }

    /**
     * ダイアログを作成<br>
     * 振込手数料マスタメンテナンス(AP)Ctrlクラスを戻す.
     * 
     * @param isInsert   強制新規フラグ
     * @param menteCls   メンテナンス区分
     * @param winTitle   ウィンドゥタイトル
     * @return Ctrl
     */
    protected MP0010AmountSettingMasterEditDialogCtrl createDialogCtrl(boolean isInsert, String menteCls,
            String winTitle) {

        // Each call builds a new dialog on the panel's frame and hands it DIGIT, so the dialog and
        // the spread share one digit count; the callers pass menteCls "insert", "update" or
        // "copy".
        return new MP0010AmountSettingMasterEditDialogCtrl(
                panel.getParentFrame(), isInsert, menteCls, winTitle, DIGIT);
    }

    /**
     * 新規ボタン
     */
    void insert() {
        try {
            //　　ダイアログを表示する
            MP0010AmountSettingMasterEditDialogCtrl dialog = createDialogCtrl(true, "insert", "C01698");
            dialog.show();
            // [確定]ボタン押下ではない場合
            if (!dialog.isSettle()) {
                // Cancelling leaves the spread and the buttons unchanged.
                return;
            }
            // 画面入力項目の取得
            String amtCbkCode = dialog.getDataList().get("amtCbkCode").toString();
            // Only the four key fields are taken back; modifySpreadRow re-reads the full saved row
            // from the server by these keys, so the spread shows stored, formatted values.
            String amtKozaKbn = dialog.getDataList().get("amtKozaKbn").toString();
            String amtIjyou = dialog.getDataList().get("amtIjyou").toString();
            String amtIka = dialog.getDataList().get("amtIka").toString();
            // スプレッドへ反映
            modifySpreadRow(amtCbkCode, amtKozaKbn, amtIjyou, amtIka, INSERT_KBN);
            // ボタンの制御
            this.setBtnDefault();

        } catch (Exception e) {
            // Any exception, including a TRequestException from a failed findOne request, is
            // reported with E00009.
            errorHandler(panel.getParentFrame(), e, "E00009");
        }

    }

    /**
     * 編集ボタン
     */
    void edit() {
        try {
            // The edit button's enabled state doubles as the check that a row is selected, since
            // setBtnDefault disables it when the current row is -999 or the spread is empty.
            if (!panel.btnEdit.isEnabled()) {
                return;
            }
            // ダイアログを表示する
            MP0010AmountSettingMasterEditDialogCtrl dialog = createDialogCtrl(false, "update", "C00977");
            // 選択されているデータの取得
            int nomRow = panel.ssJournal.getCurrentRow(); // 選択された行
            TableDataModel model = panel.ssJournal.getDataSource();
            Map<String, Object> map = new HashMap<String, Object>();

            // Spread column 0 holds the account code and columns 2 to 9 map one to one onto the
            // dialog keys; column 1 holds a display label rather than a code, so the type is sent
            // as a combo index from setComboxIndex.
            map.put("amtCbkCode", model.getTableDataItem(nomRow, 0)); // 口座コード
            map.put("amtKozaKbn", setComboxIndex()); // 区分
            map.put("amtIjyou", model.getTableDataItem(nomRow, 2)); // 金額以上
            map.put("amtIka", model.getTableDataItem(nomRow, 3)); // 金額以下
            map.put("amtTesuKin", model.getTableDataItem(nomRow, 4)); // 手数料
            map.put("amtTesuTax", model.getTableDataItem(nomRow, 5)); // 手数料消費税
            map.put("strDate", model.getTableDataItem(nomRow, 6)); // 開始日
            map.put("endDate", model.getTableDataItem(nomRow, 7)); // 終了日
            map.put("bnkkana", model.getTableDataItem(nomRow, 8)); // 全銀振込仕向け金融機関カナ
            map.put("bnkstnkana", model.getTableDataItem(nomRow, 9)); // 全銀振込仕向け支店カナ
            // Edit sends "update" where copy sends "insert" with the same row values.
            map.put("flag", "update"); // 更新フラグ設定

            dialog.setValues(map);

            dialog.show();
            // 編集後の項目
            if (!dialog.isSettle()) {
                return;
            }
            // 画面入力項目の取得
            String amtCbkCode = dialog.getDataList().get("amtCbkCode").toString();
            String amtKozaKbn = dialog.getDataList().get("amtKozaKbn").toString();
            String amtIjyou = dialog.getDataList().get("amtIjyou").toString();
            // With UPD_KBN the re-read row overwrites the current spread row in place instead of
            // being appended.
            String amtIka = dialog.getDataList().get("amtIka").toString();

            // スプレッドへ反映
            modifySpreadRow(amtCbkCode, amtKozaKbn, amtIjyou, amtIka, UPD_KBN);
            this.setBtnDefault();
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

    /**
     * コピー
     */
    void copy() {
        try {
            // Same guard as edit: a disabled copy button means there is no selected row to copy
            // from.
            if (!panel.btnCopy.isEnabled()) {
                return;
            }
            //　　ダイアログを表示する
            MP0010AmountSettingMasterEditDialogCtrl dialog = createDialogCtrl(true, "copy", "C01738");

            int nomRow = panel.ssJournal.getCurrentRow(); // 選択された行
            TableDataModel model = panel.ssJournal.getDataSource();

            Map<String, Object> map = new HashMap<String, Object>();
            map.put("amtCbkCode", model.getTableDataItem(nomRow, 0)); // 口座コード
            map.put("amtKozaKbn", setComboxIndex()); // 区分
            map.put("amtIjyou", model.getTableDataItem(nomRow, 2)); // 金額以上
            map.put("amtIka", model.getTableDataItem(nomRow, 3)); // 金額以下
            map.put("amtTesuKin", model.getTableDataItem(nomRow, 4)); // 手数料
            map.put("amtTesuTax", model.getTableDataItem(nomRow, 5)); // 手数料消費税
            map.put("strDate", model.getTableDataItem(nomRow, 6)); // 開始日
            map.put("endDate", model.getTableDataItem(nomRow, 7)); // 終了日
            map.put("bnkkana", model.getTableDataItem(nomRow, 8)); // 全銀振込仕向け金融機関カナ
            map.put("bnkstnkana", model.getTableDataItem(nomRow, 9)); // 全銀振込仕向け支店カナ
            // Copy fills the dialog from the selected row but opens it in insert mode, so the
            // result is appended with INSERT_KBN and the source row stays as it is.
            map.put("flag", "insert"); // 追加フラグ設定

            dialog.setValues(map);

            // 画面の表示
            dialog.show();

            // 編集後の項目
            // ESC、閉じるボタンが押下された場合
            if (!dialog.isSettle()) {
                return;
            }
            // 画面入力項目の取得
            String amtCbkCode = dialog.getDataList().get("amtCbkCode").toString();
            String amtKozaKbn = dialog.getDataList().get("amtKozaKbn").toString();
            String amtIjyou = dialog.getDataList().get("amtIjyou").toString();
            String amtIka = dialog.getDataList().get("amtIka").toString();

            // スプレッドへ反映
            modifySpreadRow(amtCbkCode, amtKozaKbn, amtIjyou, amtIka, INSERT_KBN);

            this.setBtnDefault();

        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

    /**
     * Journalスプレッドの挿入・更新操作
     * 
     * @throws IOException
     * @throws TRequestException
     */
    private void modifySpreadRow(String amtCbkCode, String amtKozaKbn, String amtIjyou, String amtIka, int updKbn)
        throws TRequestException, IOException {

        // setModifyCell fetches the saved record and writes it into the data source's cell vector,
        // so cells is the full updated list.
        Vector<Vector> cells = setModifyCell(amtCbkCode, amtKozaKbn, amtIjyou, amtIka, updKbn);

        TTable ssPanelSpread = panel.ssJournal;// 明細スプレッド

        // The current row is read before setDataList refreshes the spread, so the update branch
        // can reselect and scroll back to the row that was edited.
        int row = ssPanelSpread.getCurrentRow();

        panel.setDataList(cells);
        // リストデータがない場合、選択行を無効にする。
        if (cells.size() == 0) {
            // -999 is the no-selection value that setBtnDefault checks to disable delete, edit and
            // copy.
            ssPanelSpread.setRowSelection(-999, 0);
        } else {
            if (updKbn == INSERT_KBN) {
                // 挿入場合、最後行を選択/最後行に表示
                if (cells.size() != 1) {// 行の制御
                    // An appended row is always last; with 5 rows lastRow is 4, and the vertical
                    // bar is set to 4 times the pixel height of the previously current row to
                    // bring the new row into view.
                    int lastRow = cells.size() - 1;
                    selectSpreadRow(lastRow);

                    ssPanelSpread.getVertSB().setValue(lastRow * ssPanelSpread.getPixelHeight(row));
                } else {// 1行のみの場合、０行制御
                    // With a single row only row 0 is selected and no scrolling is done.
                    selectSpreadRow(0);
                }
            } else if (updKbn == UPD_KBN) {
                // 更新場合、元選択行を選択
                selectSpreadRow(row);

                // Scrolling uses the same row-times-height formula; row 3 at a height of 20 pixels
                // sets the bar to 60.
                ssPanelSpread.getVertSB().setValue(row * ssPanelSpread.getPixelHeight(row));
            }
            // 横スクロールバーはいつも初期位置に設定する。
            ssPanelSpread.getHorizSB().setValue(0);
        }
    }

    /**
     * 修正セルデータの設定する
     * 
     * @param amtCbkCode 口座コード
     * @param amtKozaKbn 区分
     * @param amtIjyou 金額以上
     * @param amtIka 金額以下
     * @param updKbn 挿入/更新区分
     * @return セルデータ
     * @throws IOException
     * @throws TRequestException
     */
    private Vector<Vector> setModifyCell(String amtCbkCode, String amtKozaKbn, String amtIjyou, String amtIka,
            int updKbn) throws IOException, TRequestException {
        // リクエストを送信
        addSendValues("flag", "findOne");
        // findOne asks for the saved record by company and the four key fields from the dialog;
        // these are the dialog's values, not the formatted spread text.
        addSendValues("kaiCode", KAI_CODE);
        addSendValues("amtCbkCode", amtCbkCode);
        addSendValues("amtKozaKbn", amtKozaKbn);
        addSendValues("amtIjyou", amtIjyou);
        addSendValues("amtIka", amtIka);

        if (!request(TRAGET_SERVLET)) {
            // Throwing here stops before the spread is touched, and the caller's catch reports
            // E00009.
            throw new TRequestException();
        }
        // TableDataModelの取得
        JCVectorDataSource modifyDs = (JCVectorDataSource) panel.ssJournal.getDataSource();// 明細スプレッドデータ

        // データ取得
        Vector<Vector> cells = modifyDs.getCells();// 明細スプレッドデータ

        // Each record is a List of strings whose element 0 is skipped, so record element n goes to
        // spread column n - 1.
        Iterator recordIte = this.getResultList().iterator();// 取得データ
        if (!recordIte.hasNext()) {
            // An empty result shows W00100, and processing continues below.
            super.showMessage(panel, "W00100", "");
        }

        Vector<String> colum = new Vector<String>();
        Iterator dataIte;
        String strType;
        int row = 0;
        while (recordIte.hasNext()) {
            List record = (List) recordIte.next();
            dataIte = record.iterator();
            int column = 0;
            while (dataIte.hasNext()) {
                // Element 0 is read and discarded to keep the iterator in step with the column
                // counter.
                if (column == 0) {
                    dataIte.next();
                } else if (column == 2) {
                    strType = (String) dataIte.next();
                    // Element 2 is a type code: "1" and "2" become the labels for words C02474 and
                    // C02475, and any other value becomes C02476; setComboxIndex reverses this
                    // mapping.
                    if ("1".equals(strType)) {
                        colum.add(column - 1, getWord("C02474"));
                    } else if ("2".equals(strType)) {
                        colum.add(column - 1, getWord("C02475"));
                    } else {
                        colum.add(column - 1, getWord("C02476"));
                    }
                } else if (column >= 3 && column < 7) {
                    // Elements 3 to 6 are parsed as BigDecimal and formatted with DIGIT, so record
                    // element 3 becomes spread column 2; a non-numeric string here throws
                    // NumberFormatException.
                    colum.add(column - 1, NumberFormatUtil.formatNumber(new BigDecimal((String) dataIte.next()), DIGIT));
                } else {
                    // Element 1 and the elements from 7 on are copied as they are.
                    colum.add(column - 1, (String) dataIte.next());
                }
                column++;
            }
            row++;
        }

        if (updKbn == INSERT_KBN) {
            // Insert appends the new row at the end; update replaces the row at the current
            // selection, which must still point at the edited row.
            cells.add(cells.size(), colum);
        } else if (updKbn == UPD_KBN) {
            cells.set(panel.ssJournal.getCurrentRow(), colum);
        }
        return cells;
    }

    /**
     * 削除ボタン
     */
    void delete() {
        try {
            if (!panel.btnDelete.isEnabled()) {
                return;
            }
            int nomRow = panel.ssJournal.getCurrentRow(); // 選択された行

            // FocusButton.NO puts the initial focus on No for the Q00016 confirmation; declining
            // returns with nothing sent.
            if (!showConfirmMessage(panel, FocusButton.NO, "Q00016")) {
                return;
            }

            // 対象データ取得
            TableDataModel model = panel.ssJournal.getDataSource();
            String kaiCode = KAI_CODE;
            String amtCbkCode = (String) model.getTableDataItem(nomRow, 0);
            // The type label in column 1 is turned back into a code: setComboxIndex gives 0, 1 or
            // 2, and adding 1 gives "1", "2" or "3", so a row labelled with word C02475 sends "2".
            String amtKozaKbn = String.valueOf(this.setComboxIndex() + 1);
            // The amount keys are taken as the formatted text shown in spread columns 2 and 3.
            String amtIjyou = (String) model.getTableDataItem(nomRow, 2);
            String amtIka = (String) model.getTableDataItem(nomRow, 3);

            addSendValues("flag", "delete"); // 削除フラグ設定
            addSendValues("kaiCode", kaiCode);
            addSendValues("amtCbkCode", amtCbkCode);
            addSendValues("amtKozaKbn", amtKozaKbn);
            addSendValues("amtIjyou", amtIjyou);
            addSendValues("amtIka", amtIka);
            // リクエストを送信
            if (!request(TRAGET_SERVLET)) {
                errorHandler(panel);
                // On a failed request the row stays in the spread.
                return;
            }
            // deleteSpreadRow reads the current row again, so the selection must not change
            // between the request and this call.
            this.deleteSpreadRow(); // 明細部再度表示
            this.setBtnDefault(); // ボタン可否設定
        } catch (IOException e) {
            // Only IOException is caught here; runtime exceptions propagate to the caller.
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

    /**
     * JournalスプレッドのDelete操作
     */
    private void deleteSpreadRow() {
        // remove(rowData) below drops the first element equal to rowData by Vector content
        // comparison, and numRows is reset to the new size before the source is set back on the
        // table.
        int row = panel.ssJournal.getCurrentRow();
        // 削除対象データ
        JCVectorDataSource deleteDs = (JCVectorDataSource) panel.ssJournal.getDataSource();
        // データ取得
        Vector<Vector> cells = deleteDs.getCells();
        // 削除行
        Vector rowData = cells.get(row);
        // 見つけたデータを削除
        cells.remove(rowData);
        // 更新
        deleteDs.setCells(cells);
        // 行数の再設定
        deleteDs.setNumRows(cells.size());
        // 再セットする。
        panel.ssJournal.setDataSource(deleteDs);

        // 修正したリストデータがない場合
        if (cells.size() == 0) {
            // With no rows left, the selection is cleared to -999 so setBtnDefault disables the
            // row buttons.
            panel.ssJournal.setRowSelection(-999, 0);
        } else {
            // 削除後の選択行は０に指定
            selectSpreadRow(0);
            // スクロールバーの表示位置は０に指定
            panel.ssJournal.getVertSB().setValue(0);
            // 横スクロールバーはいつも初期位置に設定する。
            panel.ssJournal.getHorizSB().setValue(0);
        }
    }

    /**
     * スプレッドの指定行を選択する
     * 
     * @param row 行数
     */
    private void selectSpreadRow(int row) {
        // 指定行を選択行に指定
        panel.ssJournal.setRowSelection(row, row);
        // Setting the current cell as well as the selection keeps getCurrentRow on this row, which
        // edit, copy, delete, modifySpreadRow and setBtnDefault read.
        panel.ssJournal.setCurrentCell(row, 0);
    }

    /**
     * 口座Panel入力値をチェックする
     * 
     * @return true:正常, false:開始・終了の大小エラー
     */
    boolean checkPanel() {

        // 口座コードの大小

        if (!Util.isSmallerThen(panel.ctrlBeginBankAccount.getValue(), panel.ctrlEndBankAccount.getValue())) {
            // When the begin/end pair fails Util.isSmallerThen, W00036 is shown with C00857 and
            // focus returns to the begin field; search and Excel output both stop on false.
            super.showMessage(panel, "W00036", "C00857");
            panel.ctrlBeginBankAccount.requestTextFocus();
            return false;
        }
        return true;
    }

    /**
     * 検索ボタン
     */
    void search() {
        if (!checkPanel()) {
            return;
        }
        // reflesh(0) rebuilds the spread from the server, and setBtnDefault then enables the row
        // buttons only if a row ends up selected.
        try {
            // データの取得
            reflesh(0);
            // ボタンを制御する
            this.setBtnDefault();
            // スプレッドデータの行数が0の場合
            if (panel.ssJournal.getDataSource().getNumRows() == 0) {
                // An empty result warns W00100 and returns focus to the begin account field so a
                // new range can be entered.
                super.showMessage(panel, "W00100");
                panel.ctrlBeginBankAccount.requestTextFocus();
            }
        } catch (IOException e) {
            // On an I/O failure the row buttons are disabled before the error is shown.
            lockBtn(false);
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

    /**
     * TextFocusEnter
     * 
     * @param bfield
     */
    void enterFocus(TButtonField bfield) {

        // Stores the field's value on focus gain, passed through Util.avoidNull, so lostFocus can
        // skip the account lookup when the code is unchanged.
        focusValue = Util.avoidNull(bfield.getValue());
    }

    /**
     * ボタンを制御する
     * 
     * @param boo true:ボタン使えるようになる/false:ボタン使えないようになる
     */
    void lockBtn(boolean boo) {

        // The new button is not switched here; only the row-dependent delete, edit and copy
        // buttons are.
        panel.btnDelete.setEnabled(boo);
        panel.btnEdit.setEnabled(boo);
        panel.btnCopy.setEnabled(boo);
    }

    /**
     * ボタンを制御する
     */
    void setBtnDefault() {
        // 削除。編集押せるのか否か
        boolean isEnabled =
                (panel.ssJournal.getCurrentRow() == -999 || panel.ssJournal.getDataSource().getNumRows() == 0);

        // isEnabled is true when there is no selection or no data, so the buttons are locked in
        // exactly that case and enabled otherwise.
        lockBtn(!isEnabled);
    }

    /**
     * スプレッドデータの取得
     * 
     * @param intFlag 処理Flag
     * @throws IOException
     */
    private void reflesh(int intFlag) throws IOException {

        String kaiCode = KAI_CODE;
        // The begin and end account codes form the search range and go through Util.avoidNull
        // before sending.
        String amtCbkCodeBegin = panel.ctrlBeginBankAccount.getValue();
        String amtCbkCodeEnd = panel.ctrlEndBankAccount.getValue();

        // リクエストを送信
        addSendValues("flag", "find");
        addSendValues("kaiCode", kaiCode);
        addSendValues("amtCbkCodeBegin", Util.avoidNull(amtCbkCodeBegin));
        addSendValues("amtCbkCodeEnd", Util.avoidNull(amtCbkCodeEnd));

        if (!request(TRAGET_SERVLET)) {
            errorHandler(panel);
        }

        // サーバーからのリクエストを取得
        Vector<Vector> cells = new Vector<Vector>();
        // intCount is reset on each call, so it holds this result's size only when intFlag is not
        // 0.
        Iterator recordIte = super.getResultList().iterator();
        intCount = 0;
        // intFlag 0 rebuilds the spread; any other value only counts rows for outptExcel and
        // leaves the spread unchanged.
        if (intFlag == 0) {

            Iterator dataIte;
            String strType;
            int row = 0;
            while (recordIte.hasNext()) {
                List record = (List) recordIte.next();
                dataIte = record.iterator();

                // A fresh row vector per record, so each add(column - 1, ...) appends in order and
                // element n lands at spread column n - 1.
                Vector<String> colum = new Vector<String>();

                int column = 0;
                while (dataIte.hasNext()) {
                    if (column == 0) {
                        dataIte.next();
                    } else if (column == 2) {
                        strType = (String) dataIte.next();
                        // Same type-code mapping as setModifyCell: "1", "2", or the third label
                        // for any other value.
                        if ("1".equals(strType)) {
                            colum.add(column - 1, getWord("C02474"));
                        } else if ("2".equals(strType)) {
                            colum.add(column - 1, getWord("C02475"));
                        } else {
                            colum.add(column - 1, getWord("C02476"));
                        }
                    } else if (column >= 3 && column < 7) {
                        // Amount elements 3 to 6 are formatted with DIGIT, so element 4 becomes
                        // spread column 3.
                        colum.add(column - 1, NumberFormatUtil.formatNumber(new BigDecimal((String) dataIte.next()),
                                DIGIT));
                    } else {
                        colum.add(column - 1, (String) dataIte.next());
                    }
                    column++;
                }
                cells.add(row, colum);
                row++;
            }

            panel.setDataList(cells);

            // The row buttons are enabled only if the refreshed data source has rows.
            lockBtn(panel.ssJournal.getDataSource().getNumRows() != 0);

        } else {
            // Only the count is kept; outptExcel compares it with 0 and 65535.
            intCount = super.getResultList().size();

        }
    }

    /**
     * エクセル出力
     */
    void outptExcel() {

        // 確認メッセージ
        if (!super.showConfirmMessage(panel.getParentFrame(), "Q00011")) return;

        // The Q00011 confirmation comes before the range check, so declining it skips validation
        // entirely.
        if (!checkPanel()) {
            return;
        }

        try {

            String amtCbkCodeBegin = Util.avoidNull(panel.ctrlBeginBankAccount.getValue());
            String amtCbkCodeEnd = Util.avoidNull(panel.ctrlEndBankAccount.getValue());

            Map<String, Object> param = new HashMap<String, Object>();

            // This map is sent only through download; the count check below issues its own "find"
            // request for the same range.
            param.put("flag", "report"); // フラグ
            param.put("kaiCode", KAI_CODE);
            param.put("amtCbkCodeBegin", amtCbkCodeBegin);
            param.put("amtCbkCodeEnd", amtCbkCodeEnd);

            // プログラムID
            param.put("prgId", PROGRAM_ID);

            // データ取出
            // 行数取得目的
            reflesh(1);

            // Export runs only for 1 to 65535 rows: zero rows warns W00100, more than 65535 warns
            // W00213, and both return focus to the begin field.
            if (intCount == 0) {
                super.showMessage(panel, "W00100");
                panel.ctrlBeginBankAccount.requestTextFocus();
                return;
            } else if (intCount > 65535) {
                super.showMessage(panel, "W00213");
                panel.ctrlBeginBankAccount.requestTextFocus();
                return;
            }

            // The collected parameters, including program ID MP0010, go to the list servlet
            // through download.
            download(panel, TRAGET_SERVLET, param);
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

    /**
     * 口座Textフォーカスアウト
     * 
     * @param bfield
     * @param buttonName
     */
    void lostFocus(TButtonField bfield, String buttonName) {
        try {
            // リクエストを送信
            String kaiCode = KAI_CODE;
            // buttonName "beginCode" selects the begin side; any other value updates the end
            // side's kana name field.
            String code = bfield.getValue();
            // 口座が入力しない場合
            if (Util.isNullOrEmpty(code)) {
                // An empty code clears the field's notice text and the matching branch kana name,
                // without a server call.
                bfield.setNoticeValue("");
                if ("beginCode".equals(buttonName)) {
                    panel.txtBeginBankBranchKanaName.setValue("");
                } else {
                    panel.txtEndBankBranchKanaName.setValue("");
                }
                return;
            }

            // 既に読み込んだデータの場合
            if (code.equals(focusValue)) {
                // The code is unchanged since enterFocus stored it, so the displayed names are
                // already current and no lookup is sent.
                return;
            }

            // 口座コードの検索
            addSendValues("FLAG", "searchAccount");
            // The reference servlet takes upper-case keys (FLAG, KAI_CODE, ACCOUNT_CODE), unlike
            // the list servlet's lower-case ones.
            addSendValues("KAI_CODE", kaiCode);
            addSendValues("ACCOUNT_CODE", code);
            // リクエストを送信
            if (!request(SEARCH_SERVLET)) {
                errorHandler(panel);
            }

            List list = getResultList();

            // データの取得
            if (list.size() < 1) {
                // No matching account clears the names the same way as an empty code.
                bfield.setNoticeValue("");
                if ("beginCode".equals(buttonName)) {
                    panel.txtBeginBankBranchKanaName.setValue("");
                } else {
                    panel.txtEndBankBranchKanaName.setValue("");
                }
                return;
            }
            // Only the first result row is used: element 1 becomes the field's notice text and
            // element 2 the branch kana name.
            List data = (List) list.get(0);
            bfield.setNoticeValue((String) data.get(1));
            if ("beginCode".equals(buttonName)) {
                panel.txtBeginBankBranchKanaName.setValue(data.get(2));
            } else {
                panel.txtEndBankBranchKanaName.setValue(data.get(2));
            }
        } catch (IOException e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

    /**
     * 口座照会ボタン押下
     * 
     * @param bfield
     * @param buttonName
     */
    void searchDialog(TButtonField bfield, String buttonName) {

        try {
            // This dialog controller is built with its no-argument constructor only to supply
            // setSearchDialogParam for the account reference dialog, and it is not shown.
            MP0010AmountSettingMasterEditDialogCtrl dialog = new MP0010AmountSettingMasterEditDialogCtrl();
            REFDialogCtrl searchDialog = new REFDialogCtrl(panel.getParentFrame(), REFDialogCtrl.ACCOUNT_MST, dialog.setSearchDialogParam());
            // 【開始】の場合

            if ("beginCode".equals(buttonName)) {
                // The opposite field's value is passed as a bound: the begin search gets the end
                // code and the end search gets the begin code.
                searchDialog.setEndCode(panel.ctrlEndBankAccount.getValue());

            } else {
                searchDialog.setStartCode(panel
                    .ctrlBeginBankAccount
                    .getValue());
            }

            // 口座名称の自動照会
            if (!Util.isNullOrEmpty(bfield.getValue())) {
                // When the field already holds a code, the dialog is pre-filled and searched
                // before it opens.
                searchDialog.setCode(String.valueOf(bfield.getValue()));
                searchDialog.searchData(false);
            }

            // ダイアログを展開する
            searchDialog.show(true);
            // 選択結果を反映する
            showDialog(searchDialog, bfield, buttonName);
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

    /**
     * ダイアログの選択結果を反映する
     * 
     * @param dialog
     * @param bfield
     * @param buttonName
     */
    private void showDialog(REFDialogCtrl dialog, TButtonField bfield, String buttonName) {
        // Only a settled dialog writes back: info[0] is the code, info[1] the notice text and
        // info[2] the branch kana name.
        if (dialog.isSettle()) {
            String[] info = dialog.getCurrencyInfo();
            bfield.setValue(info[0]);
            bfield.setNoticeValue(info[1]);
            if ("beginCode".equals(buttonName)) {
                panel.txtBeginBankBranchKanaName.setValue(info[2]);
            } else {
                panel.txtEndBankBranchKanaName.setValue(info[2]);
            }
            bfield.getField().requestFocus();
        }

        // Focus returns to the field whether or not a selection was made.
        bfield.getField().requestFocus();
    }

    /**
     * 区分コンポーボックスインデックス設定
     * 
     * @return index
     */
    private int setComboxIndex() {
        // Maps the type label in column 1 of the current row back to an index: C02474 gives 0,
        // C02475 gives 1, and anything else gives 2; the result is also kept in SELECTED_INDEX.
        int nomRow = panel.ssJournal.getCurrentRow(); // 選択された行
        TableDataModel model = panel.ssJournal.getDataSource();
        if (getWord("C02474").equals(model.getTableDataItem(nomRow, 1))) {
            SELECTED_INDEX = 0;
        } else if (getWord("C02475").equals(model.getTableDataItem(nomRow, 1))) {
            SELECTED_INDEX = 1;
        } else {
            SELECTED_INDEX = 2;
        }
        return SELECTED_INDEX;
    }
}
