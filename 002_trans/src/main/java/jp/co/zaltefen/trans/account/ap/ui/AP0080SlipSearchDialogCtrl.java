/*
 * Controls the payment-inquiry slip search dialog: it creates the dialog, runs searches against a
 * servlet and loads the results into the dialog's table. Each search sends the three criteria
 * fields, the login company code and the trading-partner and department codes given through
 * setTriCode and setDepCode. The servlet's list of rows becomes a Vector of Vectors and is
 * installed as a new data source. Once the dialog is hidden, the caller reads isSettle() and
 * getData() to learn the outcome and the first column of the current row.
 */
package jp.co.zaltefen.trans.account.ap.ui;

import com.klg.jclass.table.CellStyleModel;
import com.klg.jclass.table.JCCellRange;
import com.klg.jclass.table.TableDataModel;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.awt.Frame;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.JScrollBar;

import jp.co.zaltefen.trans.common.client.TAppletClientBase;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 画面AP0080 支払問合伝票検索画面 コントローラ
 */
public class AP0080SlipSearchDialogCtrl extends TAppletClientBase {

    /** ダイアログ */
    private AP0080SlipSearchDialog dialog;

    private String triCode;

    private String depCode;

    /**
     * Every search request goes to this servlet; the "flag" value "slipNum" selects the operation.
     */
    private static final String TRAGET_SERVLET = "AP0080PaymentMethodModifyReservationInputServlet";

    /**
     * コンストラクタ
     * 
     * @param parent
     * @param strTitleID
     */
    public AP0080SlipSearchDialogCtrl(Frame parent, String strTitleID) {

        // The dialog is created with modal set to true, and this controller is passed in so the
        // dialog's events come back here.
        dialog = new AP0080SlipSearchDialog(parent, true, this, strTitleID);
        dialog.setSize(760, 320);
    }

    /**
     * 画面表示
     * 
     * @param isEnabledCurCode true:表示
     */
    void show(boolean isEnabledCurCode) {

        // The parameter only decides whether the dialog becomes visible.
        dialog.setVisible(isEnabledCurCode);
    }

    /**
     * 画面クローズ
     */
    void cancel() {
        // Only hides the dialog. The table data stays in place, so getData can still read the
        // selected row after closing.
        dialog.setVisible(false);
    }

    /**
     * @return isSettle
     */
    public boolean isSettle() {
        return dialog.isSettle;
    }

    /**
     * 問合の伝票取得
     * 
     * @param msgFlg true:0件時にメッセージ表示
     */
    void getSlipNum(boolean msgFlg) {

        try {

            String denNo = StringUtil.convertPrm(dialog.ctrlSlipNumber.getText());
            String zanTek = StringUtil.convertPrm(dialog.ctrlSlipOutline.getText());
            String zanCurCode = StringUtil.convertPrm(dialog.ctrlCurrency.getText());

            addSendValues("flag", "slipNum");
            addSendValues("kaiCode", getLoginUserCompanyCode());
            // triCode and depCode are sent exactly as last set, or as null if their setters were
            // never called.
            addSendValues("triCode", triCode);
            addSendValues("depCode", depCode);
            addSendValues("denNo", denNo);
            addSendValues("zanTek", zanTek);
            addSendValues("zanCurCode", zanCurCode);

            // If the request fails, the error is reported and the table and buttons are left as
            // they were.
            if (!request(TRAGET_SERVLET)) {
                errorHandler(dialog.getParentFrame());
                return;
            }

            List list = (List) getResultList();

            // An empty result can show a warning (when msgFlg is true) and sends focus back to the
            // slip-number field. Any results move focus to the table instead.
            if (list.size() < 1) {
                if (msgFlg) {
                    super.showMessage(dialog, "W00158", new Object[] { "C00605", "C00221" });
                }

                list = new ArrayList();
                dialog.ctrlSlipNumber.requestFocus();

            } else {
                dialog.ssJournal.requestFocus();
            }

            // The table is rebuilt even for an empty result, which clears the rows of any earlier
            // search.
            setDataList(getOutPutData(list));

            // Must come after setDataList so the row count and current row reflect the new
            // results.
            setBtnDefault();

        } catch (Exception e) {
            // Any exception during the search, such as a failed cast of the result rows, is
            // reported as E00009 rather than passed to the caller.
            this.errorHandler(dialog.getParentFrame(), e, "E00009", new Object[] {});
        }

    }

    /**
     * 伝票問合(0件時にメッセージ表示)
     */
    void getSlipNum() {
        getSlipNum(true);
    }

    /**
     * ボタン設定
     */
    private void setBtnDefault() {

        dialog.btnSettle.setEnabled(true);

        // -999 from getCurrentRow marks "no current row". For example, zero result rows leave
        // settle disabled, while one row selected at row 0 enables it.
        if ((dialog.ssJournal.getCurrentRow() == -999) || (dialog.ssJournal.getDataSource().getNumRows() == 0)) {

            dialog.btnSettle.setEnabled(false);

        }

    }

    /**
     * スプレットに一覧をセット
     * 
     * @param cells
     */
    private void setDataList(Vector<Vector> cells) {
        TTable ssJournal = null;
        List<String> title = new ArrayList();

        String[] clabel = new String[0];

        // JCVectorDataSourceの宣言
        JCVectorDataSource ds = new JCVectorDataSource();

        ssJournal = dialog.ssJournal;

        // Same label IDs and width order as the dialog's initSpreadSheet; the two must stay in
        // sync.
        title.add(getWord("C00605"));
        title.add(getWord("C00569"));
        title.add(getWord("C00371"));
        title.add(getWord("C02448"));
        title.add(getWord("C10271"));

        clabel = title.toArray(new String[5]);

        ssJournal.setCharWidth(0, 10);
        ssJournal.setCharWidth(1, 25);
        ssJournal.setCharWidth(2, 3);
        ssJournal.setCharWidth(3, 17);
        ssJournal.setCharWidth(4, 17);

        // The style is cloned so the copy can be changed without touching the original. The copy
        // is applied to columns 3–4 for rows 0 through cells.size().
        CellStyleModel st = (CellStyleModel) ssJournal.getCellStyle(0, 5).clone();
        st.setHorizontalAlignment(0);
        ssJournal.setCellStyle(new JCCellRange(0, 3, cells.size(), 4), st);

        // データ部分に値をセット
        ds.setNumColumns(5);
        ds.setColumnLabels(clabel);
        ds.setCells(cells);
        // The row count equals the number of converted records, so each inner Vector is one table
        // row.
        ds.setNumRows(cells.size());
        ssJournal.setDataSource(ds);

        ssJournal.setColumnLabelDisplay(true);
        ssJournal.setHorizSBPosition(1); // 水平スクロールバー位置
        ssJournal.setVertSBPosition(1); // 垂直スクロールバー位置
        ssJournal.setRowLabelDisplay(true);
        ssJournal.setFocusable(true); // FocusableをTrueに設定
        ssJournal.setSelectIncludeLabels(true);
        ssJournal.setAllowResizeBy(2);
        ssJournal.add(new JScrollBar());
        ssJournal.setVertSBDisplay(1);
        ssJournal.setRowLabelNumber(true);
        ssJournal.setSelectMaltiLine(false);
        CellStyleModel labelStyle = ssJournal.getDefaultLabelStyle();
        labelStyle.setHorizontalAlignment(0);
        // Selects row 0 so that, when results exist, setBtnDefault finds a current row and enables
        // settle.
        ssJournal.setRowSelection(0, 0);
        ssJournal.setCurrentCell(0, 0);
        ssJournal.addSpreadSheetSelectChange(dialog.btnSettle);
        ssJournal.setHorizSBPosition(1); // 水平スクロールバー位置
        ssJournal.setVertSBPosition(1); // 垂直スクロールバー位置
        ssJournal.setDataSource(ds);
    }

    /**
     * ベクター(行)で返す
     * 
     * @param recordData
     * @return ベクター(行)
     */
    private Vector<Vector> getOutPutData(List recordData) {
        // Each record must be a List of Strings. Any other item type throws ClassCastException,
        // which getSlipNum catches. Because row always equals cells.size(), add(row, …) appends,
        // keeping the servlet's record order.
        Vector<Vector> cells = new Vector();

        int row = 0, column;
        for (Iterator recordIte = recordData.iterator(); recordIte.hasNext();) {
            // １レコード分の取得
            List record = (List) recordIte.next();

            column = 0;
            // データを順に設定
            Vector<String> colum = new Vector();

            for (Iterator dataIte = record.iterator(); dataIte.hasNext();) {
                colum.add((String) dataIte.next());

                column++;
            }
            cells.add(row, colum);

            row++;
        }

        return cells;
    }

    /**
     * @return 選択行の先頭列の値
     */
    String getData() {
        // Reads through the data view at the current row. The value comes from column 0, the first
        // of the five columns.
        TableDataModel modelDetails = dialog.ssJournal.getDataView();
        int nomRow = dialog.ssJournal.getCurrentRow();
        return Util.avoidNull(modelDetails.getTableDataItem(nomRow, 0));
    }

    /**
     * 部門コードを設定します。
     * 
     * @param depCode
     */
    public void setDepCode(String depCode) {
        this.depCode = depCode;
    }

    /**
     * 取引先コードを設定します。
     * 
     * @param triCode
     */
    public void setTriCode(String triCode) {
        this.triCode = triCode;
    }

    /**
     * 伝票番号
     * 
     * @param code
     */
    public void setCode(String code) {
        // Pre-fills the slip-number criterion so the next search uses it.
        dialog.ctrlSlipNumber.setValue(code);
    }

}
