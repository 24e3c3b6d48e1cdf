/*
 * Drives a lookup dialog. It sends search conditions and a DAO name to the common search servlet,
 * shows the returned rows in a table and hands the chosen row back to the caller. Both
 * constructors prepare the same dialog. For DAO names starting with TransactionInfoSearchDao_,
 * condition index 7 selects a layout that sets field sizes, which inputs fill the conditions and
 * which result columns are hidden. condition runs reflesh, which rebuilds the conditions, fills
 * the table and records the column count. getNameInfo then reads the current row back, with hidden
 * columns returned as empty strings.
 */
package jp.co.zaltefen.trans.agency.hb.ui;

import com.klg.jclass.table.DataViewModel;
import com.klg.jclass.table.TableDataModel;

import java.awt.Dialog;
import java.awt.Frame;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import jp.co.zaltefen.trans.common.client.TAppletClientBase;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;

/**
 * 照会用ダイアログクラス
 */
public class REF0000DisplayDialogCtrl extends TAppletClientBase {

    /** ダイアログ */
    private REF0000DisplayDialog dialog;

    /** 共通検索サーブレット */
    private static final String TRAGET_SERVLET = "REF0000CommonSearchServlet";

    String[] colNames;

    String daoName;

    /**
     * One flag per entry of conditions. Each true entry marks a slot that reflesh fills: the first
     * flagged slot gets the login company code, and later flagged slots are filled from the dialog
     * inputs in flag order.
     */
    private boolean[] setFlags;

    /**
     * Refers to the caller's own array, so reflesh overwrites the caller's entries in place. For
     * transaction info searches, index 7 selects the layout and must exist.
     */
    String[] conditions;

    /**
     * Column count of the result records, taken from the first record of the last search. It sizes
     * getNameInfo's result, hidden columns included, and keeps its previous value when a search
     * returns no rows.
     */
    private int colNum;

    private static final String EMPTY = "";

    /**
     * コンストラクター
     * @param owner
     * @param titleName
     * @param daoName
     * @param colNames
     * @param prms
     * @param setFlags
     */
    public REF0000DisplayDialogCtrl(Frame owner, String titleName, String daoName, String[] colNames, String[] prms,
            boolean[] setFlags) {

        // コード列の名称
        this.colNames = colNames;
        this.daoName = daoName;
        this.conditions = prms;
        this.setFlags = setFlags;

        // Both constructors run the same setup and differ only in the owner type passed to the
        // dialog.
        dialog = new REF0000DisplayDialog(owner, true, this);
        // タイトルの設定
        dialog.setTitle(getWord(titleName));
        // タイトルの設定
        dialog.setLangMessageID("C00977");

        // 取引情報検索以外
        if (!daoName.startsWith("TransactionInfoSearchDao_")) {
            // Generic lookups get fixed lengths for the code, abbreviation and search name inputs.
            // The transaction layouts instead limit the number and name fields and start with
            // empty date fields.
            dialog.txtCode.setMaxLength(10);
            dialog.txtAbbreviationName.setMaxLength(20);
            dialog.txtNameForSearch.setMaxLength(40);
        } else if ("0".equals(prms[7])) {
            // 取引情報検索
            dialog.setSize(750, 500);
            // Layouts 0 and 1 enlarge the dialog and use the customer field. Layout 1 also clears
            // the expenditure date, which only its search reads.
            dialog.txtNumber.setMaxLength(20);
            dialog.txtCustomerAbbreviatedName.setMaxLength(20);
            dialog.txtAbbreviationName.setMaxLength(80);
            dialog.dtAppropriateDay.setValue(null);
        } else if ("1".equals(prms[7])) {
            // 取引情報検索
            dialog.setSize(750, 500);
            dialog.txtNumber.setMaxLength(20);
            dialog.txtCustomerAbbreviatedName.setMaxLength(20);
            dialog.txtAbbreviationName.setMaxLength(80);
            dialog.dtAppropriateDay.setValue(null);
            dialog.dtExpenditureDay.setValue(null);
        } else if ("2".equals(prms[7]) || "9".equals(prms[7])) {
            // 取引情報検索
            dialog.txtNumber.setMaxLength(20);
            // Layouts 2 and 9 keep the default size and set no limit on the customer field, which
            // reflesh does not read for them.
            dialog.txtAbbreviationName.setMaxLength(80);
            dialog.dtAppropriateDay.setValue(null);
        }

        // ボタンの操作制限
        lockBtn(false);
    }

    /**
     * コンストラクター
     * @param owner
     * @param titleName
     * @param daoName
     * @param colNames
     * @param prms
     * @param setFlags
     */
    public REF0000DisplayDialogCtrl(Dialog owner, String titleName, String daoName, String[] colNames, String[] prms,
            boolean[] setFlags) {
        // コード列の名称
        this.colNames = colNames;
        this.daoName = daoName;
        this.conditions = prms;
        this.setFlags = setFlags;
        dialog = new REF0000DisplayDialog(owner, true, this);
        // タイトルの設定
        dialog.setTitle(getWord(titleName));
        // タイトルの設定
        dialog.setLangMessageID("C00977");

        // 取引情報検索以外
        if (!daoName.startsWith("TransactionInfoSearchDao_")) {
            dialog.txtCode.setMaxLength(10);
            dialog.txtAbbreviationName.setMaxLength(20);
            dialog.txtNameForSearch.setMaxLength(40);
        } else if ("0".equals(prms[7])) {
            // 取引情報検索
            dialog.setSize(750, 500);
            dialog.txtNumber.setMaxLength(20);
            dialog.txtCustomerAbbreviatedName.setMaxLength(20);
            dialog.txtAbbreviationName.setMaxLength(80);
            dialog.dtAppropriateDay.setValue(null);
        } else if ("1".equals(prms[7])) {
            // 取引情報検索
            dialog.setSize(750, 500);
            dialog.txtNumber.setMaxLength(20);
            dialog.txtCustomerAbbreviatedName.setMaxLength(20);
            dialog.txtAbbreviationName.setMaxLength(80);
            dialog.dtAppropriateDay.setValue(null);
            dialog.dtExpenditureDay.setValue(null);
        } else if ("2".equals(prms[7]) || "9".equals(prms[7])) {
            // 取引情報検索
            dialog.txtNumber.setMaxLength(20);
            dialog.txtAbbreviationName.setMaxLength(80);
            dialog.dtAppropriateDay.setValue(null);
        }
        // ボタンの操作制限
        lockBtn(false);
    }

    /**
     * 表示する。
     */
    public void show() {
        dialog.setVisible(true);
    }

    /**
     * 確定されたならtrue
     * @return true:処理実行
     */
    public boolean isSettle() {
        return dialog.isSettle;
    }

    /**
     * 選択行の値を取得する。
     * @return 選択行の各列の値
     */
    public String[] getNameInfo() {
        // Builds one value per result column. Hidden columns get EMPTY and the rest are read from
        // the table in order, so viewCol advances only for shown columns. For example, in layout 2
        // with five result columns, entries 0 and 1 come from table columns 0 and 1, entries 2 and
        // 3 are empty, and entry 4 comes from table column 2.
        int numRow = dialog.ssJournal.getCurrentRow();
        DataViewModel dataView = dialog.ssJournal.getDataView();
        String[] retStrArr = new String[colNum];
        int viewCol = 0;
        for (int i = 0; i < colNum; i++) {// 列を指定
            if (isHiddenColumn(i)) {
                retStrArr[i] = EMPTY;
                continue;
            }
            // The data view is cast to TableDataModel, so the table must be backed by one.
            retStrArr[i] = (String) ((TableDataModel) dataView).getTableDataItem(numRow, viewCol++);
        }
        return retStrArr;

    }

    /**
     * 一覧に表示しない列ならtrue
     * @param column 検索結果の列番号
     * @return true:非表示列
     */
    private boolean isHiddenColumn(int column) {
        // The hidden columns match those skipped in reflesh: column 2 in layout 0, and columns 2
        // and 3 in layouts 2 and 9. Generic lookups and layout 1 hide nothing.
        if (!daoName.startsWith("TransactionInfoSearchDao_")) {
            return false;
        }
        if ("0".equals(conditions[7])) {
            return column == 2;
        }
        if ("2".equals(conditions[7]) || "9".equals(conditions[7])) {
            return column == 2 || column == 3;
        }
        return false;
    }

    /**
     * ボタン動作制御
     * @param bol
     */
    void lockBtn(boolean bol) {
        // Called with false by the constructors, and afterwards with whether the last search
        // returned rows.
        dialog.btnSettle.setEnabled(bol);

    }

    /**
     * ダイアログを消す。
     */
    void disposeDialog() {
        // Hides rather than disposes the dialog, so isSettle and the table can still be read
        // afterwards.
        dialog.setVisible(false);
    }

    /**
     * 検索を実行する。
     */
    void condition() {

        try {
            // 再表示
            reflesh();

            // 検索結果がない場合
            if (dialog.ssJournal.getDataSource().getNumRows() == 0) {
                // With no rows, a message is shown and the focus returns to the inputs. Both the
                // code field and the number field are asked for focus, since generic lookups read
                // the code field and transaction layouts read the number field.
                showMessage(dialog, "W00100");
                // 入力欄のフォーカス移動
                dialog.requestFocus();
                dialog.txtCode.requestFocus(true);
                dialog.txtNumber.requestFocus(true);
                return;
            }

            // 一覧にフォーカス
            dialog.ssJournal.requestFocus();

        } catch (IOException e) {
            // An IOException from the search is reported against the dialog's parent frame.
            errorHandler(dialog.getParentFrame(), e, "E00009");
        }

    }

    /**
     * リフレッシュ
     * @throws IOException
     */
    private void reflesh() throws IOException {

        // count numbers the flagged slots as they are met, so the nth flagged slot gets the nth
        // source regardless of its index. For example, with flags true, false, true, true, true in
        // a generic lookup, slot 0 gets the company code and slot 1 keeps the caller's value.
        // Slots 2, 3 and 4 get the code, abbreviation and search name texts.
        int count = 0;
        List<String> lstCondition = new ArrayList<String>();
        // 取引情報検索以外
        if (!daoName.startsWith("TransactionInfoSearchDao_")) {
            for (int i = 0; i < this.conditions.length; i++) {
                if (setFlags[i]) {
                    switch (++count) {
                        case 1:
                            this.conditions[i] = getLoginUserCompanyCode();
                            break;
                        case 2:
                            this.conditions[i] = StringUtil.convertPrm(dialog.txtCode.getText());
                            break;
                        case 3:
                            this.conditions[i] = StringUtil.convertPrm(dialog.txtAbbreviationName.getText());
                            break;
                        case 4:
                            this.conditions[i] = StringUtil.convertPrm(dialog.txtNameForSearch.getText());
                            break;
                    }
                }
                // Within each branch every slot is sent, flagged or not, so the list has one entry
                // per condition.
                lstCondition.add(this.conditions[i]);
            }
        } else if ("0".equals(this.conditions[7])) {// 取引情報検索

            for (int i = 0; i < this.conditions.length; i++) {

                if (setFlags[i]) {
                    switch (++count) {
                        case 1:
                            this.conditions[i] = getLoginUserCompanyCode();
                            break;
                        case 2:
                            this.conditions[i] = StringUtil.convertPrm(dialog.txtNumber.getText());
                            break;
                        case 3:
                            // An empty date field sends an empty string instead of a formatted
                            // date.
                            if (dialog.dtAppropriateDay.getValue() != null) {
                                this.conditions[i] = DateUtil.toYMDString(dialog.dtAppropriateDay.getValue());
                            } else {
                                this.conditions[i] = "";
                            }
                            break;
                        // Layout 0 has no source for the fourth flagged slot, so that slot keeps
                        // the value it already held.
                        case 5:
                            this.conditions[i] = StringUtil.convertPrm(dialog.txtCustomerAbbreviatedName.getText());
                            break;
                        case 6:
                            this.conditions[i] = StringUtil.convertPrm(dialog.txtAbbreviationName.getText());
                            break;
                    }
                }
                lstCondition.add(this.conditions[i]);
            }
        } else if ("1".equals(this.conditions[7])) {// 取引情報検索

            for (int i = 0; i < this.conditions.length; i++) {

                if (setFlags[i]) {
                    switch (++count) {
                        case 1:
                            this.conditions[i] = getLoginUserCompanyCode();
                            break;
                        case 2:
                            this.conditions[i] = StringUtil.convertPrm(dialog.txtNumber.getText());
                            break;
                        case 3:
                            if (dialog.dtAppropriateDay.getValue() != null) {
                                this.conditions[i] = DateUtil.toYMDString(dialog.dtAppropriateDay.getValue());
                            } else {
                                this.conditions[i] = "";
                            }
                            break;
                        case 4:
                            // Only layout 1 fills the fourth flagged slot, using the expenditure
                            // date.
                            if (dialog.dtExpenditureDay.getValue() != null) {
                                this.conditions[i] = DateUtil.toYMDString(dialog.dtExpenditureDay.getValue());
                            } else {
                                this.conditions[i] = "";
                            }
                            break;
                        case 5:
                            this.conditions[i] = StringUtil.convertPrm(dialog.txtCustomerAbbreviatedName.getText());
                            break;
                        case 6:
                            this.conditions[i] = StringUtil.convertPrm(dialog.txtAbbreviationName.getText());
                            break;
                    }
                }
                lstCondition.add(this.conditions[i]);
            }
        } else if ("2".equals(this.conditions[7]) || "9".equals(this.conditions[7])) {// 取引情報検索

            for (int i = 0; i < this.conditions.length; i++) {

                if (setFlags[i]) {
                    switch (++count) {
                        case 1:
                            this.conditions[i] = getLoginUserCompanyCode();
                            break;
                        case 2:
                            this.conditions[i] = StringUtil.convertPrm(dialog.txtNumber.getText());
                            break;
                        case 3:
                            if (dialog.dtAppropriateDay.getValue() != null) {
                                this.conditions[i] = DateUtil.toYMDString(dialog.dtAppropriateDay.getValue());
                            } else {
                                this.conditions[i] = "";
                            }
                            break;
                        // Layouts 2 and 9 fill only the first three flagged slots and the sixth;
                        // the fourth and fifth keep their values.
                        case 6:
                            this.conditions[i] = StringUtil.convertPrm(dialog.txtAbbreviationName.getText());
                            break;
                    }
                }
                lstCondition.add(this.conditions[i]);
            }
        }

        // 送信パラメータ
        addSendList(lstCondition);
        addSendValues("titleName", "test");
        addSendValues("daoName", daoName);

        // サーブレットと通信
        request(TRAGET_SERVLET);

        // Each result record becomes one table row holding only the columns shown for the layout.
        Vector<Vector> cells = new Vector<Vector>();

        // リスト取得
        int row = 0;
        for (Iterator recordIte = getResultList().iterator(); recordIte.hasNext();) {
            List recordList = (List) recordIte.next();

            if (row == 0) {
                // colNum counts every column of the first record, including those skipped below,
                // so it matches the array getNameInfo returns.
                colNum = recordList.size();
            }

            Iterator dataIte = recordList.iterator();
            Vector<String> colum = new Vector<String>();
            int column = 0;
            while (dataIte.hasNext()) {
                // 取引情報検索以外
                if (!daoName.startsWith("TransactionInfoSearchDao_")) {
                    colum.add((String) dataIte.next());
                } else if ("0".equals(conditions[7])) {// 取引情報検索
                    // 3列目は表示しない
                    if (column == 2) {
                        // A skipped column is still consumed from the iterator, so the next value
                        // lines up with the next column index.
                        dataIte.next();
                    } else {
                        colum.add((String) dataIte.next());
                    }
                } else if ("1".equals(conditions[7])) {// 取引情報検索
                    colum.add((String) dataIte.next());
                } else if ("2".equals(conditions[7]) || "9".equals(conditions[7])) {// 取引情報検索
                    // 3列目と4列目は表示しない
                    if (column != 2 && column != 3) {
                        colum.add((String) dataIte.next());
                    } else {
                        dataIte.next();
                    }
                }
                column++;
            }

            cells.add(row, colum);
            row++;
        }

        // The settle button is enabled exactly when this search returned at least one row.
        if (cells.size() == 0) {
            lockBtn(false);
        } else {
            lockBtn(true);
        }

        // データのセット
        dialog.setDataList(cells);

    }

}
