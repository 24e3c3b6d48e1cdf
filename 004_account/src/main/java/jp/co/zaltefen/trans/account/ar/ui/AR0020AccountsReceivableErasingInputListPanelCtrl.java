/*
 * Drives a list screen of receivables awaiting clearing (消込): it turns the collection-date,
 * customer and department range fields into request parameters, sends them to one servlet and
 * renders the returned rows in the table. It also opens an edit dialog for the selected row under
 * a server-side lock. Every server exchange follows the same order: parameters are queued with
 * addSendValues, request(TARGET_SERVLET) is sent, then getResult or getResultList is read. Because
 * each request replaces the previous result, the search row list is taken before the base-currency
 * lookup is sent. The mode of the last valid search is kept so the lock and the refresh after
 * editing reuse it.
 */
package jp.co.zaltefen.trans.account.ar.ui;

import com.klg.jclass.table.TableDataModel;

import java.io.IOException;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;

import jp.co.zaltefen.trans.account.common.ui.REFDialogCtrl;
import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * <br>
 * 消込入力一覧のBean処理クラス
 */
public class AR0020AccountsReceivableErasingInputListPanelCtrl extends TPanelCtrlBase {

    /** Panel */
    protected AR0020AccountsReceivableErasingInputListPanel panel;

    /** ServerのClass名 */
    protected static final String TARGET_SERVLET = "AR0020AccountsReceivableErasingInputListServlet";

    /** モード */
    protected String mode = "0";

    /**
     * コンストラクタ
     */
    public AR0020AccountsReceivableErasingInputListPanelCtrl() {
        // The panel is built before init so that init can reach its buttons and fields; any
        // failure in either step is reported with E00010.
        try {
            this.panel = new AR0020AccountsReceivableErasingInputListPanel(this);
            // Starts the screen with the clearing button disabled, asks the server to release any
            // lock held for this client, and puts the cursor in the start collection date.
            init();
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00010");
        }
    }

    /**
     * ベースパネル取得
     * 
     * @return TPanelBusiness
     */
    public TPanelBusiness getPanel() {
        // Returns the same panel instance created in the constructor for the lifetime of this
        // controller.
        return panel;
    }

    /**
     * 初期化
     */
    void init() {
        try {
            // ボタンを非活性にする
            lockBtn(false);
            // ロックの解除
            unlock();
            // 集金入力日付(開始)フォーカス
            this.panel.dtBeginCollectionDate.requestFocus();
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00010");
        }
    }

    /**
     * ボタンの活性制御<BR>
     * 
     * @param bol
     */
    void lockBtn(boolean bol) {
        // Only the clearing-input button is affected; true enables it and false disables it,
        // despite the method name.
        this.panel.btnJournalInput.setEnabled(bol);
    }

    /**
     * 検索処理
     * 
     * @param mode_
     */
    void search(String mode_) {
        // Invalid input stops here before anything is sent, so neither the server parameters nor
        // the stored mode change.
        try {
            // 画面内容チェック
            if (!checkPanel()) {
                return;
            }
            // 条件設定
            setCondition(mode_);
            // モードの設定
            this.mode = mode_;

            // Search parameters from setCondition go out in this request; the rows come back
            // through getResultList.
            if (request(TARGET_SERVLET)) {
                // An empty result only shows a warning; processing goes on, so the table is
                // rebuilt empty and the button ends up disabled.
                if (getResultList().isEmpty()) {
                    // 一件も見つかりませんでした。
                    showMessage(panel, "W00084");
                    // 集金入力日付(開始)フォーカス
                    this.panel.dtBeginCollectionDate.requestFocus();
                }

                Vector<Vector> cells = new Vector();

                // These values carry over from one column to the next: currencyCode is set in
                // column 6 and numberFormat in column 7, and both are read in column 8, so the
                // server's column order must stay as is.
                String data = "";
                String numberFormat = ""; // 数算フォーマット用
                String currencyCode = ""; // 通貨コード(外貨表示非表示用)

                Map<String, String> map = new HashMap<String, String>();
                List records = getResultList(); // 次の要求が結果を置き換える前に検索の結果を取る
                map = getBaseCurrencyData(); // 基軸通貨情報を取得する。

                String baseCurrencyDecKeta = map.get("digit"); // 基軸通貨の小数点桁取得する。
                String baseCurrency = map.get("baseCurrency"); // 基軸通貨コードを取得する。
                // With no base-currency digit count, setNumberFormat falls back to "#,##0".
                String numberFormatBaseCurrency = setNumberFormat(baseCurrencyDecKeta); // 基軸通貨のフォーマットの設定する。

                int row = 0;
                for (Iterator recordIte = records.iterator(); recordIte.hasNext();) {
                    Iterator dataIte = ((List) recordIte.next()).iterator();
                    Vector<String> colum = new Vector<String>();
                    colum.setSize(17);

                    // Columns 0 to 17 are the fields that journalInput later reads back by the
                    // same indexes.
                    for (int column = 0; column < 18; column++) {
                        if (dataIte.hasNext()) {

                            data = Util.avoidNull(dataIte.next());

                            if (column == 0) { // 日付の設定
                                try {
                                    // The date is parsed and written back in the common YMD text
                                    // form; text that does not parse shows as an empty cell.
                                    data = DateUtil.toYMDString(DateUtil.toYMDDate(data));
                                } catch (ParseException e) {
                                    data = "";
                                }
                            }

                            if (column == 6) {
                                // 通貨コード(外貨表示非表示用)
                                currencyCode = data;
                                // Only the displayed cell is blanked; currencyCode keeps the real
                                // code so column 8 can make the same test.
                                if (baseCurrency.equals(currencyCode)) {
                                    // ★通貨コードが基軸通貨だったら非表示にする。
                                    data = "";
                                }
                            }

                            // Column 7 carries the currency's decimal digits; it must be an
                            // integer string or empty, since a non-empty value goes through
                            // Integer.parseInt.
                            if (column == 7) {
                                // 通貨金額用フォーマット
                                numberFormat = setNumberFormat(data);
                            }

                            if (column == 8) {
                                // 通貨金額
                                if (baseCurrency.equals(currencyCode)) {
                                    // ★通貨コードが基軸通貨だったら非表示にする。
                                    data = "";
                                } else {
                                    // A foreign amount is formatted with that currency's own
                                    // digits; for example "1234567" with "#,##0" becomes
                                    // "1,234,567".
                                    data = getFormattedNumber(data, numberFormat);
                                }
                            }

                            // The base amount always uses the base currency's format, whatever the
                            // row's currency.
                            if (column == 9) {
                                // 金額
                                data = getFormattedNumber(data, numberFormatBaseCurrency);
                            }

                        }
                        // Inserting at the column index keeps values 0 to 17 in order at the front
                        // of the vector.
                        colum.add(column, data);
                    }
                    cells.add(row, colum);
                    row++;
                }
                // Rows are rendered even when the list is empty, which clears any previous result
                // from the table.
                setDataList(cells);
                /* ★明細が存在した場合のみボタンを活性化する。 */
                lockBtn(cells.size() != 0 ? true : false);
            } else {
                // On a failed request the error is reported and the table and button are left as
                // they were.
                errorHandler(panel);
            }
        } catch (IOException e) {
            // A communication failure disables the button, so no row from a stale list can be
            // opened.
            lockBtn(false);
            errorHandler(panel, e, "E00009");
        }
    }

    /**
     * テーブルにデータをセット
     * 
     * @param cells
     */
    protected void setDataList(Vector cells) {
        // The row count is set from the same vector so the model and cells agree before the table
        // is bound.
        panel.ds.setCells(cells);
        panel.ds.setNumRows(cells.size());

        panel.ssJournal.setDataSource(panel.ds);
        // Selecting row 0 and cell (0,0) makes the first row the default target of journalInput.
        panel.ssJournal.setRowSelection(0, 0);
        panel.ssJournal.setCurrentCell(0, 0);
    }

    /**
     * サーバ接続条件設定
     * 
     * @param mode
     */
    protected void setCondition(String mode) {

        // Empty date fields become empty strings through avoidNull, so the server receives an
        // empty bound rather than a missing key.
        String kaiDateBegin = Util.avoidNull(DateUtil.toYMDHMSString(panel.dtBeginCollectionDate.getValue()));
        String kaiDateEnd = Util.avoidNull(DateUtil.toYMDHMSString(panel.dtEndCollectionDate.getValue()));
        String triCodeBegin = Util.avoidNull(panel.ctrlBeginCustomer.getValue());
        String triCodeEnd = Util.avoidNull(panel.ctrlEndCustomer.getValue());
        String depCodeBegin = Util.avoidNull(panel.ctrlBeginDepartment.getValue());
        String depCodeEnd = Util.avoidNull(panel.ctrlEndDepartment.getValue());

        // 会社コード
        this.addSendValues("kaiCode", getLoginUserCompanyCode());
        // 集金入力日
        this.addSendValues("kaiDateBegin", kaiDateBegin);
        this.addSendValues("kaiDateEnd", kaiDateEnd);
        // 取引先コード
        this.addSendValues("triCodeBegin", triCodeBegin);
        this.addSendValues("triCodeEnd", triCodeEnd);
        // 部門コード
        this.addSendValues("depCodeBegin", depCodeBegin);
        this.addSendValues("depCodeEnd", depCodeEnd);
        // モード
        this.addSendValues("mode", mode);
        // フラグの設定
        this.addSendValues("flag", "search");
    }

    /**
     * 消込入力ボタン押下時の動作
     */
    void journalInput() {
        try {
            // Values are read from the table model, so they are the display strings built in
            // search: a base-currency code is blank and amounts carry grouping separators.
            int nomRow = this.panel.ssJournal.getCurrentRow();
            TableDataModel model = this.panel.ssJournal.getDataSource();
            Map<String, Object> map = new TreeMap<String, Object>();

            // The keys are the names the edit dialog and lock receive; the column indexes must
            // match the order used in search.
            map.put("denDate", model.getTableDataItem(nomRow, 0));
            map.put("denNo", model.getTableDataItem(nomRow, 1));
            map.put("depCode", model.getTableDataItem(nomRow, 2));
            map.put("depNameS", model.getTableDataItem(nomRow, 3));
            map.put("triCode", model.getTableDataItem(nomRow, 4));
            map.put("triName", model.getTableDataItem(nomRow, 5));
            map.put("curCode", model.getTableDataItem(nomRow, 6));
            map.put("decKeta", model.getTableDataItem(nomRow, 7));
            map.put("inKin", model.getTableDataItem(nomRow, 8));
            map.put("kin", model.getTableDataItem(nomRow, 9));
            map.put("gyoTek", model.getTableDataItem(nomRow, 10));
            map.put("kesiDenNo", model.getTableDataItem(nomRow, 11));
            map.put("kmkCode", model.getTableDataItem(nomRow, 12));
            map.put("hkmCode", model.getTableDataItem(nomRow, 13));
            map.put("ukmCode", model.getTableDataItem(nomRow, 14));
            map.put("curRate", model.getTableDataItem(nomRow, 15));
            map.put("dcKbn", model.getTableDataItem(nomRow, 16));
            map.put("gyoNo", model.getTableDataItem(nomRow, 17));

            // モード
            map.put("mode", mode);

            // ロック処理
            boolean isLocked = lock(map);

            // 他端末でロック中の場合
            if (!isLocked) {
                // 他端末でロック中の明細は編集できません。
                showMessage(panel, "W00260");
                // When another terminal holds the row, nothing is opened and no unlock is sent.
                return;
            }

            // 消込入力をダイアログ連携
            AR0020AccountsReceivableErasingInputEditDialogCtrl editCtrl = createDialog(map);
            // After show returns, the lock is released whether or not the user saved.
            editCtrl.show();

            // ロックの解除
            unlock();
            // The list is reloaded only when the dialog reports that data was saved, using the
            // stored mode.
            if (editCtrl.settleDataFlag) {
                // 情報を更新する。
                search(mode);
            }
        } catch (Exception e) {
            errorHandler(panel, e, "E00009");
        }
    }

    /**
     * ダイアログを生成する
     * 
     * @param map
     * @return ダイアログ
     */
    protected AR0020AccountsReceivableErasingInputEditDialogCtrl createDialog(Map<String, Object> map) {
        // Kept separate so a subclass can substitute its own dialog controller.
        return new AR0020AccountsReceivableErasingInputEditDialogCtrl(panel.getParentFrame(), this, map);
    }

    /**
     * 取引先参照ボタン押下
     * 
     * @param bfield
     */
    protected void searchCustomer(TButtonField bfield) {
        try {
            // The customer reference dialog opens on the customer master.
            ARRefDialogCtrl panelTri = new ARRefDialogCtrl(panel.getParentFrame(), ARRefDialogCtrl.AR_TRI_MST);

            // For the start field, the end field's code is passed as the end bound, and for the
            // end field the start code as the start bound, so the dialog offers codes within the
            // chosen range.
            if (panel.ctrlBeginCustomer == bfield) {
                panelTri.setEndCode(panel.ctrlEndCustomer.getValue());
            } else {
                panelTri.setStartCode(panel.ctrlBeginCustomer.getValue());
            }

            // コードが入力されている場合は参照ボタン押下時に該当結果を表示
            if (!Util.isNullOrEmpty(bfield.getValue())) {
                // A code already typed in is searched at once so the dialog opens on matching
                // rows.
                panelTri.setCode(String.valueOf(bfield.getValue()));// 取引先
                panelTri.searchData(false);// 参照ダイアログのデータ検索
            }

            panelTri.show();

            if (panelTri.isSettle()) {
                String[] info = panelTri.getCurrencyInfo();

                // The first element is the chosen code and the second the name shown beside the
                // field.
                bfield.setValue(info[0]);
                bfield.setNoticeValue(info[1]);
            }

            bfield.getField().requestFocus(); // 参照後にFocus

        } catch (Exception e) {
            errorHandler(panel, e, "E00009");
        }
    }

    /**
     * 部門参照ボタン押下
     * 
     * @param bfield
     */
    protected void searchDepartment(TButtonField bfield) {
        try {
            // Same flow as searchCustomer, on the department master.
            REFDialogCtrl panelDep = new REFDialogCtrl(panel.getParentFrame(), REFDialogCtrl.BMN_MST);

            if (panel.ctrlBeginDepartment == bfield) {
                panelDep.setEndCode(panel.ctrlEndDepartment.getValue());
            } else {
                panelDep.setStartCode(panel.ctrlBeginDepartment.getValue());
            }

            // コードが入力されている場合は参照ボタン押下時に該当結果を表示
            if (!Util.isNullOrEmpty(bfield.getValue())) {
                panelDep.setCode(String.valueOf(bfield.getValue()));// 部門
                panelDep.searchData(false);// 参照ダイアログのデータ検索
            }

            panelDep.show();

            if (panelDep.isSettle()) {
                String[] info = panelDep.getCurrencyInfo();

                bfield.setValue(info[0]);
                bfield.setNoticeValue(info[1]);
            }

            bfield.getField().requestFocus(); // 参照後にFocus

        } catch (Exception e) {
            errorHandler(panel, e, "E00009");
        }
    }

    /**
     * コードからそれぞれの名称を検索する
     * 
     * @param bfield
     * @return 結果:true 失敗:false
     */
    protected boolean verifyInput(TButtonField bfield) {
        try {
            // Looks up the name for the code typed into a customer or department field and reports
            // whether the input may stand.
            String code = bfield.getValue();

            // コードが入力がない場合はそのまま終了
            if (Util.isNullOrEmpty(code)) {
                // A blank code is accepted without a server call; only the displayed name is
                // cleared.
                bfield.setNoticeValue("");
                return true;
            }

            this.addSendValues("kaiCode", getLoginUserCompanyCode());

            // The field is identified by object identity: either department field asks for a
            // department name, and any other field asks for a customer name.
            if (this.panel.ctrlBeginDepartment == bfield || this.panel.ctrlEndDepartment == bfield) {
                // 部門名称
                this.addSendValues("flag", "findDepName");
                this.addSendValues("depCode", code);

            } else {
                // 取引先名称
                this.addSendValues("flag", "findTriName");
                this.addSendValues("triCode", code);
            }

            if (request(TARGET_SERVLET)) {
                Map map = getResult();

                // A missing or empty name means the code was not found; the warning names the
                // field type, the typed text is cleared and focus goes back to it.
                if (Util.isNullOrEmpty(Util.avoidNull(map.get("name")))) {

                    if (this.panel.ctrlBeginDepartment == bfield || this.panel.ctrlEndDepartment == bfield) {
                        // 不正な部門コードです。
                        showMessage(panel, "W00081", "C00467");
                    } else {
                        // 不正な取引先コードです。
                        showMessage(panel, "W00081", "C00408");
                    }
                    bfield.clearOldText();
                    bfield.setNoticeValue("");

                    bfield.getField().requestFocus(); // コードにフォーカス

                    return false;
                }

                bfield.setNoticeValue(Util.avoidNull(map.get("name")));
                return true;
            } else {
                errorHandler(panel);
                // A failed request rejects the input.
                return false;
            }

        } catch (IOException e) {
            errorHandler(panel, e, "E00009");
            // A communication error is reported, but the input is still accepted.
            return true;
        }
    }

    /**
     * 画面内容チェック
     * 
     * @return 正常:true 異常:false
     */
    boolean checkPanel() {

        // 集金入力日FromとTo ※何方か空欄と場合のときはチェックが行わない。
        if (!Util.isNullOrEmpty(panel.dtBeginCollectionDate.getValue()) //
            && !Util.isNullOrEmpty(panel.dtEndCollectionDate.getValue()) //
            && !Util.isSmallerThenByYMD(panel.dtBeginCollectionDate.getValue(), panel.dtEndCollectionDate.getValue())) {
            // {0}開始は{1}終了より前の日付を入力して下さい。
            showMessage(panel, "W00035", "C10339");
            // The date check runs only when both dates are filled in; the first check that fails
            // shows its message, moves focus and returns false, so later checks are skipped.
            panel.dtBeginCollectionDate.requestTextFocus();
            return false;
        }

        // 部門
        if (!Util.isSmallerThen(panel.ctrlBeginDepartment.getValue(), panel.ctrlEndDepartment.getValue())) {
            // {0}開始は{1}終了より前のコードを入力して下さい。
            showMessage(panel, "W00036", "C00467");
            // Department codes are compared with Util.isSmallerThen; a failure here means the
            // start code was not accepted as coming before the end code.
            panel.ctrlBeginDepartment.requestTextFocus();
            return false;
        }

        // 取引先
        if (!Util.isSmallerThen(panel.ctrlBeginCustomer.getValue(), panel.ctrlEndCustomer.getValue())) {
            // {0}開始は{1}終了より前のコードを入力して下さい。
            showMessage(panel, "W00036", "C00408");
            // Customer codes follow the same rule as departments and are checked last.
            panel.ctrlBeginCustomer.requestTextFocus();
            return false;
        }

        // All three ranges passed, so search may build its parameters.
        return true;
    }

    /**
     * 小数点部分のフォーマットを取得する。
     * 
     * @param decKeta
     * @return フォーマット
     */
    protected String setNumberFormat(String decKeta) {

        if (Util.isNullOrEmpty(decKeta)) {
            // Empty or null digits give a whole-number pattern with grouping.
            return "#,##0";
        }

        // The decimal count is passed to NumberFormatUtil, which builds the pattern.
        return NumberFormatUtil.makeNumberFormat(Integer.parseInt(decKeta));
    }

    /**
     * フォーマット変換
     * 
     * @param number
     * @param format
     * @return フォーマットされた文字列
     */
    protected String getFormattedNumber(Object number, String format) {
        // Empty values return an empty string instead of formatting zero.
        if (Util.isNullOrEmpty(number)) {
            return "";
        }
        if (Util.isNullOrEmpty(format)) {
            // Without a pattern, the value's own text is returned unformatted.
            return number.toString();
        }
        DecimalFormat decimalFormat = new DecimalFormat(format);
        // The text is parsed as a double before formatting, so it must be a plain number;
        // DecimalFormat rounds to the pattern's decimals.
        return decimalFormat.format(Double.parseDouble(number.toString()));
    }

    /**
     * 基軸通貨の小数点桁を取得
     * 
     * @return Map<String, String>
     */
    @SuppressWarnings("unchecked")
    protected Map<String, String> getBaseCurrencyData() throws IOException {
        // 基軸通貨情報
        addSendValues("flag", "getBaseCurrencyDecKeta");
        // A failed request is reported, but the result map is still returned.
        if (!request(TARGET_SERVLET)) {
            errorHandler(panel);
        }

        // The map holds "digit" (decimal places) and "baseCurrency" (the base currency code), both
        // read by search.
        return getResult();
    }

    /**
     * ロック処理
     * 
     * @param kaimap
     * @return ロック可:true ロック不可:false
     * @throws IOException
     */
    @SuppressWarnings("unchecked")
    protected boolean lock(Map<String, Object> kaimap) throws IOException {
        // Only the document and line numbers are sent, and they identify the row to lock.
        addSendValues("flag", "lock");
        addSendValues("denNo", Util.avoidNull(kaimap.get("denNo")));
        addSendValues("gyoNo", Util.avoidNull(kaimap.get("gyoNo")));

        if (!request(TARGET_SERVLET)) {
            errorHandler(panel);
        }

        // The lock counts as taken only when isSuccess is exactly "1"; a missing or other value
        // means it is held elsewhere.
        Map<String, String> map = getResult();
        // ロック可:true ロック不可:false
        return "1".equals(Util.avoidNull(map.get("isSuccess")));
    }

    /**
     * アンロック処理
     * 
     * @return アンロック可:true アンロック不可:false
     * @throws IOException
     */
    @SuppressWarnings("unchecked")
    protected boolean unlock() throws IOException {
        // No row keys are sent, so the server chooses which lock to release; init and journalInput
        // call this and ignore the returned flag.
        addSendValues("flag", "unlock");
        if (!request(TARGET_SERVLET)) {
            errorHandler(panel);
        }

        // As with lock, only "1" in isSuccess counts as success.
        Map<String, String> map = getResult();
        // アンロック可:true アンロック不可:false
        return "1".equals(Util.avoidNull(map.get("isSuccess")));
    }
}
