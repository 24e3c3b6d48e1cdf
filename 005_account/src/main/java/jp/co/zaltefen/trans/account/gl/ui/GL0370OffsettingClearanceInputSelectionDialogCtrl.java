/*
 * Drives a dialog that lists per-customer amounts up to a clearance cutoff date, fetched from one
 * servlet, and lets the user pick a row. The constructor stores the conditions it is given and
 * copies them into the dialog's fields; when there are any, it runs a search at once. The currency
 * and customer helpers check or look up codes against the same servlet, and search fills the table
 * asynchronously. sumKbn is set on every search and the clearance date only on a search that
 * returns rows. getCurrencyInfo, setSearchCondition and checkTriLock read these, so they should
 * follow a search.
 */
package jp.co.zaltefen.trans.account.gl.ui;

import com.klg.jclass.table.TableDataModel;

import java.awt.Container;
import java.awt.Cursor;
import java.awt.Frame;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.ParseException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import jp.co.zaltefen.trans.account.common.ui.REFDialogCtrl;
import jp.co.zaltefen.trans.common.client.TAppletClientBase;
import jp.co.zaltefen.trans.common.client.TAsyncListener;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 相殺・消込入力一覧のコントローラークラス
 */
public class GL0370OffsettingClearanceInputSelectionDialogCtrl extends TAppletClientBase {

    /** ダイアログ */
    private GL0370OffsettingClearanceInputSelectionDialog dialog;

    /**
     * Summary division of the last search: "0" for individual customers and "1" for summary. It is
     * sent as SUM_KBN and appended to the selected row's values by getCurrencyInfo.
     */
    private String sumKbn = "";

    /**
     * Cutoff date taken from the incoming conditions or from the last search that returned rows.
     * setSearchCondition passes this value rather than the date field, so a date typed but never
     * searched is not handed on.
     */
    private Date dtClearanceClose;

    /** 前画面の条件情報 */
    private Map<String, String> searchMap = null;

    /** サーブレット名 */
    private static final String TARGET_SERVLET = "GL0370OffsettingClearanceInputDialogServlet";

    /**
     * Number of row cells getCurrencyInfo copies; while it is zero, the table model's column count
     * is used instead.
     */
    private int numReferColumn = 0;

    /**
     * 画面初期化
     * 
     * @param parent
     * @param searchMap 
     */
    public GL0370OffsettingClearanceInputSelectionDialogCtrl(Frame parent, Map<String, String> searchMap) {
        
        // コントローラークラスの設定
        dialog = new GL0370OffsettingClearanceInputSelectionDialog(parent, true, this);

        dialog.setSize(750, 505);
        dialog.setTitle(getWord("C02672"));
        
        // The Select button stays disabled until a search returns at least one row.
        lockBtn(false);
        
        // 前画面条件情報
        setSearchMap(searchMap);

        // Must run after the map is stored because it reads searchMap; with a null or empty map
        // the dialog opens blank and no search is made.
        getSearchCondition();
    }

    /**
     * @return window
     */
    public Container getView() {
        return dialog;
    }

    /**
     * 前画面で設定した検索条件をセットします。
     */
    private void getSearchCondition() {
        try {
            // 前画面条件情報がないとき、処理終了
            if (Util.isNullOrEmpty(searchMap)) {
                return;
            }

            // 通貨コード
            dialog.txtCurrencyCode.setText(Util.avoidNull(searchMap.get("CUR_CODE")));
            // 取引先コード
            dialog.btnCustomerSpeficationButton.setValue(Util.avoidNull(searchMap.get("TRI_CODE")));
            // 取引先NAME
            dialog.btnCustomerSpeficationButton.setNoticeValue(Util.avoidNull(searchMap.get("TRI_NAME")));

            // 消込日
            if (!Util.isNullOrEmpty(searchMap.get("CLOSE_DATE"))) {
                // The CLOSE_DATE string is parsed once for the field and once for the remembered
                // date; a value that fails to parse raises ParseException before the search below,
                // and the catch reports it as E00009.
                dialog.dtClearanceCutoff.setValue(DateUtil.toYMDDate(searchMap.get("CLOSE_DATE")));
                dtClearanceClose = DateUtil.toYMDDate(searchMap.get("CLOSE_DATE"));
            }

            // 個別
            if ("0".equals(searchMap.get("sumKbn"))) {
                // Only an explicit "0" selects individual; a missing key or any other value
                // selects summary.
                dialog.btngrpCustomer.setSelected(dialog.rdoIndividualCustomerOptionButton.getModel(), true);
            } else {
                dialog.btngrpCustomer.setSelected(dialog.rdoSummaryCustomerOptionButton.getModel(), true);
            }
            // 検索を行います。
            search();
        } catch (ParseException e) {
            errorHandler(dialog.getParentFrame(), e, "E00009");
        }
    }

    /**
     * 次画面へ引き渡す検索条件を設定します。
     */
    void setSearchCondition() {
        // 次画面条件情報
        searchMap = new HashMap<String, String>();
        // 通貨コード
        searchMap.put("CUR_CODE", Util.avoidNull(dialog.txtCurrencyCode.getText()));
        // 取引先コード
        searchMap.put("TRI_CODE", Util.avoidNull(dialog.btnCustomerSpeficationButton.getValue()));
        // 取引先NAME
        searchMap.put("TRI_NAME", Util.avoidNull(dialog.btnCustomerSpeficationButton.getNoticeValue()));
        // 消込日
        if (Util.isNullOrEmpty(getDtClearanceClose())) {
            // An unset date is written as an empty string rather than left out, so the CLOSE_DATE
            // key is always present.
            searchMap.put("CLOSE_DATE", "");
        } else {
            searchMap.put("CLOSE_DATE", DateUtil.toYMDString(getDtClearanceClose()));
        }
        //　個別集計区分
        if (dialog.rdoIndividualCustomerOptionButton.isSelected()) {
            // Same codes getSearchCondition reads back: "0" for individual, "1" for anything else.
            searchMap.put("sumKbn", "0");
        } else {
            searchMap.put("sumKbn", "1");
        }

    }

    /**
     * 通貨コードの入力検査を行います。
     * 
     * @return true 通貨コード選択
     *         false 選択しない場合、false返す
     */
    protected boolean isCurrencyCode() {
        try {
            // 通貨コードの入力がない場合はチェックしない
            String strCurCode = dialog.txtCurrencyCode.getText();
            // An empty code is accepted without a server round trip.
            if (Util.isNullOrEmpty(strCurCode)) {
                return true;
            }

            // サーブレットに送信するマップデータを設定します。
            addSendValues("FLAG", "FIND_CURMST");
            // FIND_CURMST asks the servlet whether the code exists for the login company; only the
            // success of the request is used, not its result.
            addSendValues("KAI_CODE", Util.avoidNull(super.getLoginUserCompanyCode()));
            addSendValues("CUR_CODE", Util.avoidNull(dialog.txtCurrencyCode.getValue()));

            // サーブレットへのリクエスト
            if (request(TARGET_SERVLET)) {
                return true;
            } else {
                // エラーメッセージを表示
                errorHandler(dialog.getParentFrame());

                // On an unknown code, focus goes back to the field and false is returned so the
                // caller can keep the user there.
                dialog.txtCurrencyCode.requestFocus();
                dialog.txtCurrencyCode.clearOldText();
                return false;

            }
        } catch (IOException e) {
            errorHandler(dialog.getParentFrame(), e, "E00009");
            // An I/O failure is reported but returns true, so the input counts as accepted.
            return true;
        }
    }

    /**
     * 通貨コードの入力補助ボタンを実行します。
     */
    protected void setCurrency() {
        try {

            REFDialogCtrl Refdialog = new REFDialogCtrl(dialog.getParentFrame(), REFDialogCtrl.CUR_MST);
            // 通貨情報の取得
            Refdialog.setKaiCode(super.getLoginUserCompanyCode());

            // When a code is already typed, it is preloaded into the reference dialog before it
            // opens.
            if (!Util.isNullOrEmpty(dialog.txtCurrencyCode.getValue())) {
                Refdialog.setCode(String.valueOf((Object) dialog.txtCurrencyCode.getValue()));
                Refdialog.searchData(false);
            }
            Refdialog.show();
            // ダイアログからの呼び出し確認
            if (Refdialog.isSettle()) {
                // Applies only when the user settled on a choice; entry 0 of the returned array is
                // taken as the currency code.
                dialog.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                // 選択された情報を取得
                String[] info = Refdialog.getCurrencyInfo();
                dialog.txtCurrencyCode.setText(info[0]);
            }
            dialog.txtCurrencyCode.requestFocus();
        } catch (Exception e) {
            errorHandler(dialog.getParentFrame(), e, "E00009");
        }
    }

    /**
     * 取引先コードの入力検査を行います。
     * 
     * @return true 取引先コード選択
     *         false 選択しない場合、false返す
     */
    protected boolean getCustomerName() {
        try {
            String strTriCode = dialog.btnCustomerSpeficationButton.getValue();
            // An empty code clears the shown name and returns true; a non-empty code is looked up
            // with FIND_TRIMST.
            if (!Util.isNullOrEmpty(strTriCode)) {
                // サーブレットに送信するマップデータを設定します。
                addSendValues("FLAG", "FIND_TRIMST");
                addSendValues("KAI_CODE", Util.avoidNull(super.getLoginUserCompanyCode()));
                addSendValues("TRI_CODE", Util.avoidNull(strTriCode));
                // サーブレットへのリクエスト
                if (!request(TARGET_SERVLET)) {
                    // エラーメッセージを表示
                    errorHandler(dialog.getParentFrame());

                    // On a failed lookup the old text and the name are cleared and false is
                    // returned; an IOException is reported and falls through to true.
                    dialog.btnCustomerSpeficationButton.clearOldText();
                    dialog.btnCustomerSpeficationButton.setNoticeValue("");
                    dialog.btnCustomerSpeficationButton.requestTextFocus();
                    return false;
                }

                Map<String, String> resMap = getResult();
                // The shown name comes from the TRI_NAME key of the servlet result.
                dialog.btnCustomerSpeficationButton.setNoticeValue(resMap.get("TRI_NAME"));
                dialog.btnCustomerSpeficationButton.requestTextFocus();
            } else {
                // 取引先コードなしの場合、取引先名なし
                dialog.btnCustomerSpeficationButton.setNoticeValue("");
            }
        } catch (IOException e) {
            errorHandler(dialog.getParentFrame(), e, "E00009");
        }
        return true;
    }

    /**
     * 取引先情報を設定します。
     */
    protected void setCustomer() {
        try {
            REFDialogCtrl Refdialog = new REFDialogCtrl(dialog.getParentFrame(), REFDialogCtrl.TRI_MST);
            // 取引先情報の取得
            Refdialog.setKaiCode(super.getLoginUserCompanyCode());
            // Summary mode passes "1" to the reference dialog; individual mode passes an empty
            // string, not "0".
            String triCodeSumKbn = "";
            // 集計選択
            if (dialog.rdoSummaryCustomerOptionButton.isSelected()) {
                triCodeSumKbn = "1";
            }
            Refdialog.setSumKbn(triCodeSumKbn);
            if (!Util.isNullOrEmpty(dialog.btnCustomerSpeficationButton.getValue())) {
                Refdialog.setCode(String.valueOf(dialog.btnCustomerSpeficationButton.getValue()));
                Refdialog.searchData(false);
            }
            Refdialog.show();
            // ダイアログからの呼び出し確認
            if (Refdialog.isSettle()) {
                dialog.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                // 選択された情報を取得
                String[] info = Refdialog.getCurrencyInfo();
                // Entries 0 and 1 of the chosen row are written as the customer code and name.
                dialog.btnCustomerSpeficationButton.setValue(info[0]);
                dialog.btnCustomerSpeficationButton.setNoticeValue(info[1]);
            }

            dialog.btnCustomerSpeficationButton.getField().requestFocus();
        } catch (Exception e) {
            errorHandler(dialog.getParentFrame(), e, "E00009");
        }
    }

    /**
     * 「検索」ボタン
     */
    protected void search() {
        // 基準日はないの場合、エラーが発生する。
        if (Util.isNullOrEmpty(dialog.dtClearanceCutoff.getValue())) {
            // Without a cutoff date nothing is sent; the message is shown and focus moves to the
            // date field.
            super.showMessage(dialog, "I00002", "C01202");
            dialog.dtClearanceCutoff.requestFocus();
            return;
        }

        // 集計区分個別又は集計
        if (dialog.rdoSummaryCustomerOptionButton.isSelected()) {
            // Stored before the request, so sumKbn matches what was sent even when the search
            // finds nothing.
            setSumKbn("1");
        } else {
            setSumKbn("0");
        }
        // リクエスト先
        addSendValues("FLAG", "Search_TRISWK");
        // Codes are sent as read, even when empty; the queued values go out with requestAsync
        // below.
        addSendValues("KAI_CODE", super.getLoginUserCompanyCode());
        addSendValues("TRI_CODE", dialog.btnCustomerSpeficationButton.getValue());
        addSendValues("CUR_CODE", dialog.txtCurrencyCode.getText());
        addSendValues("CLOSE_DATE", DateUtil.toYMDString(dialog.dtClearanceCutoff.getValue()));
        addSendValues("SUM_KBN", getSumKbn());

        // サーブレットへのリクエスト
        requestAsync(TARGET_SERVLET, new TAsyncListener() {

            public void after(boolean isSuccess) {

                // On failure the error is reported and the table keeps its previous rows.
                if (!isSuccess) {
                    errorHandler();
                    return;
                }

                // Dataの取得
                Vector<Vector> cells = new Vector<Vector>();

                for (List<String> dataList : getResultList()) {
                    Vector<String> colum = new Vector<String>();

                    // Each result row carries at least seven strings: four text cells, two
                    // amounts, and at index 6 the decimal places used to format both amounts. A
                    // non-numeric value there makes Integer.parseInt throw NumberFormatException.
                    int intDecKeta = Integer.parseInt(dataList.get(6));

                    colum.add(dataList.get(0));
                    colum.add(dataList.get(1));
                    colum.add(dataList.get(2));
                    colum.add(dataList.get(3));
                    // For example, with "2" at index 6, the amounts at indexes 4 and 5 are each
                    // formatted to two decimal places.
                    colum.add(NumberFormatUtil.formatNumber(new BigDecimal(dataList.get(4)), intDecKeta));
                    colum.add(NumberFormatUtil.formatNumber(new BigDecimal(dataList.get(5)), intDecKeta));
                    cells.add(colum);
                }

                // With no rows, Select stays disabled and W00084 is shown; the cutoff date is
                // remembered only when rows came back. The table is replaced in both cases.
                if (cells.isEmpty()) {
                    lockBtn(false);
                    showMessage(dialog.getParentFrame(), "W00084");
                } else {
                    lockBtn(true);
                    setDtClearanceClose(dialog.dtClearanceCutoff.getValue());
                }

                // 検索結果の設定
                dialog.setDataList(cells);
            }
        });
    }

    /**
     * 選択された行の情報を、呼び出し元の画面に渡します。
     */
    public String[] getCurrencyInfo() {
        String[] result;

        // 選択行
        int numRow = dialog.ssClearanceSettleList.getCurrentRow();
        // テーブルのデータモデル
        TableDataModel model = dialog.ssClearanceSettleList.getDataSource();
        // 選択された列の情報を取得
        int numClmn = numReferColumn > 0 ? numReferColumn
            : dialog.ssClearanceSettleList.getDataSource().getNumColumns();

        // One extra slot holds sumKbn after the cells. With the six cells search builds, entries 0
        // to 5 are the row and entry 6 is "0" or "1".
        result = new String[numClmn + 1];
        for (int i = 0; i < numClmn; i++) {
            // Reads the table's current row; each cell is cast to String.
            result[i] = (String) model.getTableDataItem(numRow, i);
        }

        result[numClmn] = getSumKbn();

        return result;
    }

    /**
     * 選択された行の取引先のロックをチェックします。
     */
    boolean checkTriLock() {

        try {
            // 選択された情報を取得
            String[] info = getCurrencyInfo();
            // CHECK_TRI_LOCK sends the row's first cell as the customer code and entry 6 as
            // SUM_KBN; with six columns, entry 6 is the appended sumKbn.
            addSendValues("FLAG", "CHECK_TRI_LOCK");
            addSendValues("KAI_CODE", super.getLoginUserCompanyCode());
            addSendValues("TRI_CODE", info[0]);
            addSendValues("SUM_KBN", info[6]);

            // Returns true only when the servlet request succeeds; an IOException is reported and
            // also returns true.
            if (request(TARGET_SERVLET)) {
                return true;
            } else {
                // エラーメッセージを表示
                errorHandler(dialog.getParentFrame());
                return false;
            }

        } catch (IOException e) {
            errorHandler(dialog.getParentFrame(), e, "E00009");
            return true;
        }
    }

    /**
     * 「選択」ボタン で有効
     * 
     * @param bol
     */
    private void lockBtn(boolean bol) {
        // Enabled by search only when rows are found; see the listener in search.
        dialog.btnSelection.setEnabled(bol);
    }

    /**
     * ダイアログを閉じます。
     */
    protected void disposeDialog() {
        dialog.setVisible(false);
        dialog.dispose();
    }

    /**
     * ダイアログを表示します。
     */
    void show() {
        dialog.setVisible(true);
    }

    /**
     * @return ログイン言語
     */
    public String getLoginLang() {
        return super.getLoginLanguage();
    }

    /**
     * @param sumKbn 設定する sumKbn
     */
    private void setSumKbn(String sumKbn) {
        this.sumKbn = sumKbn;
    }

    /**
     * @return sumKbn
     */
    private String getSumKbn() {
        return sumKbn;
    }

    /**
     * @return 選択されたのとき、true
     *         otherwise（選択しないの場合）：false
     */
    public boolean isSettle() {
        return dialog.isSettle;
    }

    /**
     * @param dtClearanceClose 設定する dtClearanceClose
     */
    void setDtClearanceClose(Date dtClearanceClose) {
        this.dtClearanceClose = dtClearanceClose;
    }

    /**
     * @return dtClearanceClose
     */
    Date getDtClearanceClose() {
        return dtClearanceClose;
    }

    /**
     * @return searchMap
     */
    Map<String, String> getSearchMap() {
        return searchMap;
    }

    /**
     * @param searchMap 設定する searchMap
     */
    void setSearchMap(Map<String, String> searchMap) {
        this.searchMap = searchMap;
    }

}
