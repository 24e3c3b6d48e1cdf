/*
 * Shows one slip in a drill-down dialog: header fields, line items in a 27-column table, and
 * totals in the base currency and up to two foreign currencies. The constructor builds the dialog
 * and makes two synchronous requests. The first asks ArDrillDownDialogServlet for the base
 * currency code and its decimal count. The second asks REFDialogServlet for company conditions,
 * whose names and flags label and size the table columns. show() then sends the slip keys
 * asynchronously with FLAG AR; on success searchDateAfter formats each record into a row, fills
 * the header from the first record, lets setDataList align the columns, and ends with
 * getCheckedSum totalling the displayed cells. The shared data source ds and the base-currency
 * fields set in the constructor carry state between these steps.
 */
package jp.co.zaltefen.trans.account.common.ui;

import com.klg.jclass.table.CellStyleModel;
import com.klg.jclass.table.JCCellRange;
import com.klg.jclass.table.TableDataModel;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.awt.Container;
import java.awt.Frame;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import jp.co.zaltefen.trans.common.client.TAppletClientBase;
import jp.co.zaltefen.trans.common.client.TAsyncListener;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.util.BooleanUtil;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 欄のダブルクリックダイアログ
 */
public class ARDrillDownDialogCtrl extends TAppletClientBase {

    /**
     * Both the base-currency lookup and the slip search go to this servlet; the two requests
     * differ only in the FLAG value and keys sent with them.
     */
    private static final String TARGET_SERVLET = "ArDrillDownDialogServlet";

    /**
     * Order matters: getUpDateKbn picks names by position, so codes "1" to "4" use entries 0 to 3,
     * "11" uses entry 4 and "12" uses entry 5.
     */
    private static final String[] UPDATE_KBN_CODES = new String[] { "C01258", // 手入力
        "C00157", // 自動配賦
        "C01168", // TB
        "C00169", // FB
        "C01617", // ﾌﾟﾛ沖伝
        "C01615" // ﾌﾟﾛ相料
    };

    /** 経理区分表記言語名 */
    private String[] strUpdateKbns = getWordList(UPDATE_KBN_CODES);

    /** Dialogクラス */
    private ARDrillDownDialog dialog;

    /**
     * One table model shared across the class: createTTable sets its 27 columns and labels,
     * setDataList replaces its cells on each search, and getCheckedSum reads it back through the
     * table.
     */
    JCVectorDataSource ds;

    /** 基軸通貨 */
    private String baseCurCode = "";

    /** 基軸通貨小数点 */
    private int baseCurDecKeta = 0;

    /** 外軸通貨小数点1 */
    private int foreginCurDecKeta1 = 0;

    /** 外軸通貨小数点2 */
    private int foreginCurDecKeta2 = 0;

    /**
     * Company code given to the constructor; it keys the base-currency lookup and, together with
     * denDate and denNo, the search that show() runs.
     */
    private String compCode;

    /**
     * Slip date search key; it is sent as text from DateUtil.toYMDHMSString.
     */
    private Date denDate;

    private String denNo;

    /**
     * コンストラクタ
     * 
     * @param parent
     * @param compCode
     * @param denDate
     * @param denNo
     */
    public ARDrillDownDialogCtrl(Frame parent, String compCode, Date denDate, String denNo) {
        // The three keys are only stored here for show(); construction itself makes no slip
        // search, just the base-currency and company-condition requests.
        try {
            this.compCode = compCode;
            this.denDate = denDate;
            this.denNo = denNo;

            // ダイアログを宣言
            dialog = new ARDrillDownDialog(parent, true, this);

            // フレームの大きさを決める
            dialog.setSize(800, 500);

            // タイトル
            dialog.setTitle(getWord("C01696"));
            dialog.setLangMessageID("C01696");

            // TableのModel
            ds = new JCVectorDataSource();

            // 基軸通貨コード、小数点桁数
            setBaseCurInfo(compCode);

            // 会社条件
            Map<String, String> cmpmap = setCmpCondition();

            // TABLE項目設定処理
            createTTable(dialog.ssSilpList, cmpmap);

        } catch (IOException ex) {
            // setBaseCurInfo catches its own IOException, so only a failure in setCmpCondition
            // reaches this point, and createTTable is then skipped, leaving ds without columns or
            // labels.
            errorHandler(dialog, ex, "E00009");
        }
    }

    /**
     * 自身ViewのContainerを返す。
     * 
     * @return View
     */
    public Container getView() {
        return dialog;
    }

    /**
     * 基軸通貨コード、小数点桁数
     * 
     * @param kaiCode
     */
    private void setBaseCurInfo(String kaiCode) {
        // Fills baseCurCode and baseCurDecKeta from the BASE_CODE and DEC_KETA result fields. If
        // an IOException is caught they keep "" and 0. baseCurCode later decides whether a row's
        // currency and rate cells are blanked, and baseCurDecKeta sets the decimals of the
        // base-currency amount columns and totals.
        try {
            // 基軸通貨コード、小数点桁数
            String flag = "BASECODE";
            // Values added with addSendValues are the parameters of the request call that follows.
            super.addSendValues("KAI_CODE", kaiCode);
            super.addSendValues("FLAG", flag);

            Map resultMap = new HashMap();
            if (!request(TARGET_SERVLET)) {
                errorHandler(dialog);
            }

            resultMap = getResult();

            // 基準通貨
            baseCurCode = Util.avoidNull(resultMap.get("BASE_CODE").toString());

            // 基準通貨の小数点
            baseCurDecKeta = Util.avoidNullAsInt(resultMap.get("DEC_KETA"));

        } catch (IOException e) {
            errorHandler(dialog.getParentFrame(), e, "E00009");
        }

    }

    /**
     * 検索処理
     * 
     * @param strKaiCode
     * @param swkDenDate
     * @param strSwkDenNo
     */
    public void searchDate(final String strKaiCode, final Date swkDenDate, final String strSwkDenNo) {
        // Searches and refreshes the table without making the dialog visible; show() uses the
        // private overload with isShow true instead.
        searchDate(strKaiCode, swkDenDate, strSwkDenNo, false);
    }

    /**
     * 検索処理
     * 
     * @param strKaiCode
     * @param swkDenDate
     * @param strSwkDenNo
     * @param isShow
     */
    private void searchDate(final String strKaiCode, final Date swkDenDate, final String strSwkDenNo,
        final boolean isShow) {

        // スリップ情報を参照するための条件情報
        super.addSendValues("KAI_CODE", strKaiCode);
        super.addSendValues("SWk_DEN_DATE", DateUtil.toYMDHMSString(swkDenDate));
        super.addSendValues("SWK_DEN_NO", strSwkDenNo);
        // Same servlet as the BASECODE lookup; only the FLAG and the slip keys differ.
        super.addSendValues("FLAG", "AR");

        // The parent frame stays disabled while the asynchronous request runs, and every path
        // through the listener enables it again.
        dialog.getParentFrame().setEnabled(false);

        requestAsync(TARGET_SERVLET, new TAsyncListener() {

            // Runs when the request completes. On failure searchDateAfter is skipped, so the table
            // keeps its earlier rows, and when called from show() the dialog is not made visible.
            public void after(boolean isSuccess) {
                if (!isSuccess) {
                    dialog.getParentFrame().setEnabled(true);
                    ARDrillDownDialogCtrl.this.errorHandler();
                    return;
                }

                // 検索後処理
                try {
                    // The finally block enables the parent frame even if searchDateAfter throws a
                    // runtime exception, for example while parsing a header number of the first
                    // record.
                    searchDateAfter();
                } finally {
                    dialog.getParentFrame().setEnabled(true);
                }
                // The dialog is made visible only after the rows and totals are loaded, so it
                // opens already filled.
                if (isShow) {
                    dialog.setVisible(true);
                }
            }
        });
    }

    /**
     * 検索処理
     */
    public void searchDateAfter() {
        // Turns each result record into one row of display strings. Record positions 0 to 18 feed
        // the header controls and are read from the first record only. Positions from 19 onward
        // become table cells at position minus 19, so record index 23 becomes table column 4 (tax
        // division) and index 42 becomes column 23. Amounts are formatted as text here, so
        // getCheckedSum has to strip commas before adding them.
        try {
            // TABLEの行を設定する。
            Vector<Vector> cells = new Vector<Vector>();
            // Reads the list result of the latest request; within this class searchDateAfter runs
            // from the AR search listener, so these are that search's records.
            Iterator recordIte = super.getResultList().iterator();
            // curCode and decKeta are taken again for each record, so a row's foreign amounts use
            // that row's own currency and decimal count.
            String curCode = "";
            int decKeta = 0;
            String data = null;
            for (int row = 0; recordIte.hasNext(); row++) {
                List dataList = (List) recordIte.next();

                // 通貨コード
                curCode = Util.avoidNull(dataList.get(24));

                // 通貨小数点
                decKeta = Util.avoidNullAsInt(dataList.get(47));

                Vector<String> colum = new Vector<String>();

                // Later records add table rows, but their positions 0 to 18 are not shown.
                if (row == 0) {
                    dialog.ctrlSlipCode.setValue(dataList.get(0).toString());// 伝票番号

                    // The modification count arrives as text, is parsed as a double and
                    // reformatted by NumberFormatUtil.
                    dialog.ctrlModifyNumberOfTimes.setValue(NumberFormatUtil.formatNumber(Double.valueOf(dataList.get(1)
                        .toString()).doubleValue()));// 修正回数

                    // Keeps the first 10 characters and turns dashes into slashes, so text shaped
                    // like YYYY-MM-DD hh:mm:ss shows as YYYY/MM/DD.
                    dialog.ctrlSlipDate.setValue(dataList.get(2).toString().substring(0, 10).replaceAll("-", "/"));// 伝票日付

                    dialog.ctrlSlipType.setValue(dataList.get(3).toString().toString());// 伝票種類

                    dialog.ctrlSilpOutLine.setValue(dataList.get(4).toString());// 伝票概要コード

                    dialog.txtSilpOutLine.setText(dataList.get(5).toString());// 伝票概要名称

                    dialog.ctrlRequestDepartment.setValue(dataList.get(6).toString());// 依頼部門

                    dialog.txtRequestDepartmentAbbreviatedName.setValue(dataList.get(7).toString());// 依頼部門名称

                    dialog.ctrlInputPerson.setValue(dataList.get(8).toString());// 入力者

                    dialog.txtInputPersonAbbreviatedName.setValue(dataList.get(9).toString());// 入力者略名

                    // A settlement division of "0" shows word C00372; any other value n shows n
                    // followed by word C00373, so "2" shows "2" plus that word.
                    if ("0".equals(dataList.get(10).toString())) {
                        dialog.ctrlSettlementDivision.setValue(getWord("C00372"));
                    } else {
                        dialog.ctrlSettlementDivision.setValue(dataList.get(10).toString() + getWord("C00373"));// 締め後区分
                    }

                    // getUpDateKbn gives the localized update-division name, or the raw code when
                    // it is not one of the six known values.
                    dialog.ctrlUpdateDivision.setValue(getUpDateKbn(Util.avoidNull(dataList.get(11))));// 経理区分

                    dialog.ctrlCustomer.setValue(dataList.get(12).toString());// 顧客

                    dialog.ctrlAmountBilled.setValue(dataList.get(13).toString());// 請求書金額

                    // The payment amount goes through BigDecimal with the decimal count from
                    // record index 46, not from decKeta or baseCurDecKeta.
                    dialog.txtPaymentAmount.setValue(NumberFormatUtil.formatNumber(new BigDecimal(dataList.get(14)
                        .toString()), Integer.parseInt(dataList.get(46).toString())));// 入金金額

                    // An empty payment date clears the date control; otherwise it gets the same
                    // 10-character slash conversion as the slip date.
                    if (Util.isNullOrEmpty(dataList.get(15))) {// 入金日付
                        dialog.dtCashIn.setValue(null);
                    } else {// 入金日付
                        dialog.dtCashIn.setValue(dataList.get(15).toString().substring(0, 10).replaceAll("-", "/"));
                    }

                    dialog.ctrlEvidenceNumber.setValue(dataList.get(16).toString());// 証ﾌｧｲﾙNo

                    // Indexes 17 and 18 are joined with one space into a single control.
                    dialog.ctrlDrawingBankAccount.setValue(dataList.get(17).toString() + " " + dataList.get(18).toString());// 振出銀行口座
                }

                // Every position from 19 to the end becomes a cell. Index 47 is read above, so
                // each record has at least 48 positions, which gives each row more entries than
                // the 27 labelled columns. Index 47 lands at position 28, which getCheckedSum
                // reads as the row's decimal count.
                for (int column = 19; column < dataList.size(); column++) {

                    data = null;

                    // 税区分
                    if (column == 23) {
                        // Tax division code is replaced by its localized name from getTaxName.
                        data = getTaxName(Util.avoidNull(dataList.get(column)));
                    }
                    // 外貨コード
                    else if (column == 24) {

                        // The currency code is blanked when it equals the base currency;
                        // getCheckedSum relies on this and reads an empty currency cell as the
                        // base currency.
                        if (baseCurCode.equals(curCode)) {
                            data = "";
                        } else {
                            data = Util.avoidNull(dataList.get(column));
                        }
                    }
                    // レート
                    else if (column == 25) {

                        // The rate is also blanked for base-currency rows; other rows show it with
                        // 4 decimals.
                        if (baseCurCode.equals(curCode)) {
                            data = "";
                        } else {
                            data = getNumberFormat(dataList.get(column), 4);
                        }
                    }
                    // 外貨借方金額 or 外貨借方入金金額
                    else if (column == 26) {
                        // Foreign amounts use the row currency's decimals and base amounts use
                        // baseCurDecKeta. getNumberFormat turns zero or unparseable values into an
                        // empty cell, so "0" shows as "".
                        data = getNumberFormat(dataList.get(column), decKeta);
                    }
                    // 自国貨借方金額 or 自国貨借方入金金額
                    else if (column == 27) {
                        data = getNumberFormat(dataList.get(column), baseCurDecKeta);
                    }
                    // 外貨貸方金額 or 外貨貸方入金金額
                    else if (column == 28) {
                        data = getNumberFormat(dataList.get(column), decKeta);
                    }
                    // 自国貨貸方金額 or 自国貨貸方入金金額
                    else if (column == 29) {
                        data = getNumberFormat(dataList.get(column), baseCurDecKeta);
                    }
                    // 本線対応部分外貨金額。0の場合は表示しない。
                    else if (column == 30) {
                        // Position 30 also uses the row currency's decimals and, like the other
                        // amounts, is blank when zero.
                        data = getNumberFormat(dataList.get(column), decKeta);
                    }
                    // 振込期日
                    else if (column == 42) {

                        // Transfer due date: an empty value stays empty, otherwise it is cut to
                        // the date part with slashes.
                        if (Util.isNullOrEmpty(dataList.get(column))) {
                            data = "";
                        } else {
                            data = dataList.get(column).toString().substring(0, 10).replaceAll("-", "/");
                        }
                    } else {
                        // Every other position is copied as text through Util.avoidNull.
                        data = Util.avoidNull(dataList.get(column));
                    }

                    // Positions are visited in order, so column - 19 always equals the vector's
                    // current size and add(index, data) appends; position 19 goes to index 0.
                    colum.add(column - 19, data);
                }
                // row starts at 0 and rises by one per record, so this also appends and keeps the
                // result order.
                cells.add(row, colum);
            }

            // TABLEに行を設定する。
            setDataList(dialog.ssSilpList, cells);

            // 合計値取得
            getCheckedSum();

        } catch (IOException ex) {
            // The IOException comes from the company-condition request made inside setDataList.
            errorHandler(ex);
        }
    }

    /**
     * 税区分
     * 
     * @param strTaxDivision
     * @return String
     */
    private String getTaxName(String strTaxDivision) {
        // "0" maps to word C00337, "1" maps to C00023, and every other value maps to C01971.
        if ("0".equals(strTaxDivision)) {
            return getWord("C00337");
        } else if ("1".equals(strTaxDivision)) {
            return getWord("C00023");
        } else {
            return getWord("C01971");
        }
    }

    /**
     * 外枠の設定処理
     * 
     * @param ssSpreadSheet
     * @param map
     */
    public void createTTable(TTable ssSpreadSheet, Map<String, String> map) {

        // 固定情報のTABLEヘッダー設定
        final String[] clabel = { Util.avoidNull(map.get("kmkName")), // 科目
            Util.avoidNull(map.get("hkmName")), // 補助
            Util.avoidNull(map.get("ukmName")), // 内訳
            "C00863", // 消費税
            "C00673", // 税区分
            "C00371", // 通貨
            "C00556", // ﾚｰﾄ
            "C01814", // 外貨借方
            "C00080", // 自国貨借方
            "C01815", // 外貨貸方
            "C00068", // 自国貨貸方
            "C01172", // 外貨ｸﾚｼﾞｯﾄ
            "C01554", // 自国貨ｸﾚｼﾞｯﾄ
            "C01560", // 本線対応部分外貨金額
            "C00119", // 摘要
            "C00408", // 内訳摘要
            "C00246", // 仕訳種類
            Util.avoidNull(map.get("knrName1")), // 管理1
            Util.avoidNull(map.get("knrName2")), // 管理2
            Util.avoidNull(map.get("knrName3")), // 管理3
            Util.avoidNull(map.get("knrName4")), // 管理4
            Util.avoidNull(map.get("knrName5")), // 管理5
            Util.avoidNull(map.get("knrName6")), // 管理6
            "C00431", // 仕入区分
            Util.avoidNull(map.get("hmName1")), // 課税事業者
            Util.avoidNull(map.get("hmName2")), // 社員
            Util.avoidNull(map.get("hmName3")) // 発令
            };

        // TABLE項目設定
        ds.setNumColumns(27);
        // getWordList converts the whole label array, so the company-configured names and the word
        // codes go through the same call.
        ds.setColumnLabels(getWordList(clabel));
        // The data source is attached with labels but no cells; setDataList fills the rows after
        // each search.
        ssSpreadSheet.setDataSource(ds);

        // TABLEの枠設定
        ssSpreadSheet.setColumnLabelDisplay(true);
        ssSpreadSheet.setVertSBDisplay(1);
        ssSpreadSheet.setHorizSBPosition(1);

        // 画面設定
        ssSpreadSheet.setCharWidth(-1, 3); // 行番号

        // Column indexes follow the clabel order and the cell positions built by searchDateAfter;
        // index 4, for example, holds the tax name made from record index 23.
        ssSpreadSheet.setCharWidth(0, 8); // 科目

        ssSpreadSheet.setCharWidth(1, 9); // 補助

        // The breakdown column gets width 9 only when ukmKbn converts to true; otherwise it gets
        // -1, the value used below for switched-off management and hm columns.
        ssSpreadSheet.setCharWidth(2, BooleanUtil.toBoolean(map.get("ukmKbn")) ? 9 : -1); // 内訳

        ssSpreadSheet.setCharWidth(3, 7); // 消費税

        ssSpreadSheet.setCharWidth(4, 6); // 税区分

        ssSpreadSheet.setCharWidth(5, 3); // 通貨

        ssSpreadSheet.setCharWidth(6, 5); // ﾚｰﾄ

        ssSpreadSheet.setCharWidth(7, 11); // 外貨借方

        ssSpreadSheet.setCharWidth(8, 11); // 自国貨借方

        ssSpreadSheet.setCharWidth(9, 11); // 外貨貸方

        ssSpreadSheet.setCharWidth(10, 11); // 自国貨貸方

        ssSpreadSheet.setCharWidth(11, 8); // 外貨ｸﾚｼﾞｯﾄ

        ssSpreadSheet.setCharWidth(12, 6); // 自国貨ｸﾚｼﾞｯﾄ

        ssSpreadSheet.setCharWidth(13, 8); // 本線対応部分外貨金額

        ssSpreadSheet.setCharWidth(14, 11); // 摘要

        ssSpreadSheet.setCharWidth(15, 8); // 内訳摘要

        ssSpreadSheet.setCharWidth(16, 9); // 仕訳種類

        // 管理1
        if ("1".equals(Util.avoidNull(map.get("knrKbn1")))) {
            // Each management column N, at indexes 17 to 22, gets width 8 only when knrKbnN is
            // exactly "1"; any other or missing value gives -1.
            ssSpreadSheet.setCharWidth(17, 8);
        } else {
            ssSpreadSheet.setCharWidth(17, -1);
        }

        // 管理2
        if ("1".equals(Util.avoidNull(map.get("knrKbn2")))) {
            ssSpreadSheet.setCharWidth(18, 8);
        } else {
            ssSpreadSheet.setCharWidth(18, -1);
        }

        // 管理3
        if ("1".equals(Util.avoidNull(map.get("knrKbn3")))) {
            ssSpreadSheet.setCharWidth(19, 8);
        } else {
            ssSpreadSheet.setCharWidth(19, -1);
        }

        // 管理4
        if ("1".equals(Util.avoidNull(map.get("knrKbn4")))) {
            ssSpreadSheet.setCharWidth(20, 8);
        } else {
            ssSpreadSheet.setCharWidth(20, -1);
        }

        // 管理5
        if ("1".equals(Util.avoidNull(map.get("knrKbn5")))) {
            ssSpreadSheet.setCharWidth(21, 8);
        } else {
            ssSpreadSheet.setCharWidth(21, -1);
        }

        // 管理6
        if ("1".equals(Util.avoidNull(map.get("knrKbn6")))) {
            ssSpreadSheet.setCharWidth(22, 8);
        } else {
            ssSpreadSheet.setCharWidth(22, -1);
        }

        ssSpreadSheet.setCharWidth(23, 8); // 仕入区分

        // 課税事業者
        if ("0".equals(Util.avoidNull(map.get("hmKbn1")))) {
            // The hm columns use the opposite test: only "0" gives -1, and any other value, such
            // as the "1", "2" or "3" that setDataList checks, gives width 8.
            ssSpreadSheet.setCharWidth(24, -1);
        } else {
            ssSpreadSheet.setCharWidth(24, 8);
        }

        // 社員
        if ("0".equals(Util.avoidNull(map.get("hmKbn2")))) {
            ssSpreadSheet.setCharWidth(25, -1);
        } else {
            ssSpreadSheet.setCharWidth(25, 8);
        }

        // 発令
        if ("0".equals(Util.avoidNull(map.get("hmKbn3")))) {
            ssSpreadSheet.setCharWidth(26, -1);
        } else {
            ssSpreadSheet.setCharWidth(26, 8);
        }
    }

    /**
     * 行を設定する。
     * 
     * @param ssSpreadSheet
     * @param cells
     * @throws IOException
     */
    private void setDataList(TTable ssSpreadSheet, Vector cells) throws IOException {
        // Loads the rows into ds and sets horizontal alignment per column range. A null cells is
        // treated as an empty vector, which gives a table with zero rows.
        if (cells == null) {
            cells = new Vector();
        }

        // Company conditions are requested again, synchronously, on every search. The hmKbn1 to
        // hmKbn3 flags read from the result decide the alignment of columns 24 to 26. This request
        // is the source of the declared IOException.
        Map map = setCmpCondition();

        // 課税事業者
        String hmKbn1 = Util.avoidNull(map.get("hmKbn1"));

        // 社員
        String hmKbn2 = Util.avoidNull(map.get("hmKbn2"));

        // 発令
        String hmKbn3 = Util.avoidNull(map.get("hmKbn3"));

        // Cells are set first, then the column and row counts, and ds is attached to the table
        // again afterwards.
        ds.setCells(cells);
        ds.setNumColumns(27);
        ds.setNumRows(cells.size());
        ssSpreadSheet.setDataSource(ds);

        // Each style is cloned from an existing cell style, so only the alignment changes. It is
        // then applied from row 0 to cells.size() over the target columns. Tax division and
        // purchase division get alignment 0.
        CellStyleModel st = (CellStyleModel) ssSpreadSheet.getCellStyle(0, 4).clone();
        // 税区分
        st.setHorizontalAlignment(0);
        ssSpreadSheet.setCellStyle(new JCCellRange(0, 4, cells.size(), 4), st);

        st = (CellStyleModel) ssSpreadSheet.getCellStyle(0, 6).clone();
        // ﾚｰﾄ,外貨借方,自国貨借方,外貨貸方,自国貨貸方,外貨ｸﾚｼﾞｯﾄ,自国貨ｸﾚｼﾞｯﾄ,本線対応部分外貨金額
        st.setHorizontalAlignment(4);
        // A single style with alignment 4 covers columns 6 to 13, from the rate through the amount
        // columns.
        ssSpreadSheet.setCellStyle(new JCCellRange(0, 6, cells.size(), 13), st);

        st = (CellStyleModel) ssSpreadSheet.getCellStyle(0, 23).clone();
        // 仕入区分
        st.setHorizontalAlignment(0);
        ssSpreadSheet.setCellStyle(new JCCellRange(0, 23, cells.size(), 23), st);

        // Columns 24 to 26 follow hmKbn1 to hmKbn3 in order. In the listed cases a flag of "1"
        // gives alignment 4 and "3" gives 0. A column whose flag is "2" is left unchanged, except
        // when all three are "2", which sets alignment 2 on all three. For example, hmKbn1 "2",
        // hmKbn2 "1" and hmKbn3 "3" reach the hmKbn1 branch and set column 25 to 4 and column 26
        // to 0.
        if ("2".equals(hmKbn1) && "2".equals(hmKbn2) && "2".equals(hmKbn3)) {
            st = (CellStyleModel) ssSpreadSheet.getCellStyle(0, 24).clone();
            // 課税事業 社員 発令
            st.setHorizontalAlignment(2);
            ssSpreadSheet.setCellStyle(new JCCellRange(0, 24, cells.size(), 26), st);
        } else if ("2".equals(hmKbn1) && "2".equals(hmKbn2)) {
            // 課税事業者 発令
            if ("1".equals(hmKbn3)) {
                // Here exactly hmKbn1 and hmKbn2 are "2", so only column 26 is styled: 4 when
                // hmKbn3 is "1", otherwise 0.
                st = (CellStyleModel) ssSpreadSheet.getCellStyle(0, 24).clone();
                st.setHorizontalAlignment(4);
                ssSpreadSheet.setCellStyle(new JCCellRange(0, 26, cells.size(), 26), st);
            } else {
                st = (CellStyleModel) ssSpreadSheet.getCellStyle(0, 24).clone();
                st.setHorizontalAlignment(0);
                ssSpreadSheet.setCellStyle(new JCCellRange(0, 26, cells.size(), 26), st);
            }
        } else if ("2".equals(hmKbn1) && "2".equals(hmKbn3)) {
            // 課税事業者 社員
            if ("1".equals(hmKbn2)) {
                // Same pattern for column 25, driven by hmKbn2.
                st = (CellStyleModel) ssSpreadSheet.getCellStyle(0, 24).clone();
                st.setHorizontalAlignment(4);
                ssSpreadSheet.setCellStyle(new JCCellRange(0, 25, cells.size(), 25), st);
            } else {
                st = (CellStyleModel) ssSpreadSheet.getCellStyle(0, 24).clone();
                st.setHorizontalAlignment(0);
                ssSpreadSheet.setCellStyle(new JCCellRange(0, 25, cells.size(), 25), st);
            }
        } else if ("2".equals(hmKbn2) && "2".equals(hmKbn3)) {
            // 社員 発令
            if ("1".equals(hmKbn1)) {
                // Same pattern for column 24, driven by hmKbn1.
                st = (CellStyleModel) ssSpreadSheet.getCellStyle(0, 24).clone();
                st.setHorizontalAlignment(4);
                ssSpreadSheet.setCellStyle(new JCCellRange(0, 24, cells.size(), 24), st);
            } else {
                st = (CellStyleModel) ssSpreadSheet.getCellStyle(0, 24).clone();
                st.setHorizontalAlignment(0);
                ssSpreadSheet.setCellStyle(new JCCellRange(0, 24, cells.size(), 24), st);
            }
        } else if ("2".equals(hmKbn1)) {
            // 課税事業者
            if ("1".equals(hmKbn2) && "1".equals(hmKbn3)) {
                // 課税事業者 社員 発令
                st = (CellStyleModel) ssSpreadSheet.getCellStyle(0, 25).clone();
                st.setHorizontalAlignment(4);
                ssSpreadSheet.setCellStyle(new JCCellRange(0, 25, cells.size(), 26), st);
            } else if ("1".equals(hmKbn2) && "3".equals(hmKbn3)) {
                // 課税事業者 社員 社員以外
                st = (CellStyleModel) ssSpreadSheet.getCellStyle(0, 25).clone();
                st.setHorizontalAlignment(4);
                ssSpreadSheet.setCellStyle(new JCCellRange(0, 25, cells.size(), 25), st);

                st = (CellStyleModel) ssSpreadSheet.getCellStyle(0, 26).clone();
                st.setHorizontalAlignment(0);
                ssSpreadSheet.setCellStyle(new JCCellRange(0, 26, cells.size(), 26), st);
            } else if ("3".equals(hmKbn2) && "1".equals(hmKbn3)) {
                // 課税事業者 社員以外 発令
                st = (CellStyleModel) ssSpreadSheet.getCellStyle(0, 25).clone();
                st.setHorizontalAlignment(0);
                ssSpreadSheet.setCellStyle(new JCCellRange(0, 25, cells.size(), 25), st);

                st = (CellStyleModel) ssSpreadSheet.getCellStyle(0, 26).clone();
                st.setHorizontalAlignment(4);
                ssSpreadSheet.setCellStyle(new JCCellRange(0, 26, cells.size(), 26), st);
            } else {
                // Any hmKbn2 and hmKbn3 pair not listed above, such as "3" and "3", gets alignment
                // 0 on both columns 25 and 26.
                st = (CellStyleModel) ssSpreadSheet.getCellStyle(0, 25).clone();
                st.setHorizontalAlignment(0);
                ssSpreadSheet.setCellStyle(new JCCellRange(0, 25, cells.size(), 26), st);
            }
        } else if ("2".equals(hmKbn2)) {
            // 社員
            if ("1".equals(hmKbn1) && "1".equals(hmKbn3)) {
                // 課税事業者 社員 発令
                st = (CellStyleModel) ssSpreadSheet.getCellStyle(0, 24).clone();
                st.setHorizontalAlignment(4);
                ssSpreadSheet.setCellStyle(new JCCellRange(0, 24, cells.size(), 24), st);

                st = (CellStyleModel) ssSpreadSheet.getCellStyle(0, 26).clone();
                st.setHorizontalAlignment(4);
                ssSpreadSheet.setCellStyle(new JCCellRange(0, 26, cells.size(), 26), st);
            } else if ("1".equals(hmKbn1) && "3".equals(hmKbn3)) {
                // 課税事業者 社員以外 発令
                st = (CellStyleModel) ssSpreadSheet.getCellStyle(0, 24).clone();
                st.setHorizontalAlignment(4);
                ssSpreadSheet.setCellStyle(new JCCellRange(0, 24, cells.size(), 24), st);

                st = (CellStyleModel) ssSpreadSheet.getCellStyle(0, 26).clone();
                st.setHorizontalAlignment(0);
                ssSpreadSheet.setCellStyle(new JCCellRange(0, 26, cells.size(), 26), st);
            } else if ("3".equals(hmKbn1) && "1".equals(hmKbn3)) {
                // 社員以外 発令
                st = (CellStyleModel) ssSpreadSheet.getCellStyle(0, 24).clone();
                st.setHorizontalAlignment(0);
                ssSpreadSheet.setCellStyle(new JCCellRange(0, 24, cells.size(), 24), st);

                st = (CellStyleModel) ssSpreadSheet.getCellStyle(0, 26).clone();
                st.setHorizontalAlignment(4);
                ssSpreadSheet.setCellStyle(new JCCellRange(0, 26, cells.size(), 26), st);
            } else {
                // Unlisted pairs set columns 24 and 26 to 0; column 25, whose flag is "2", keeps
                // its style.
                st = (CellStyleModel) ssSpreadSheet.getCellStyle(0, 24).clone();
                st.setHorizontalAlignment(0);
                ssSpreadSheet.setCellStyle(new JCCellRange(0, 24, cells.size(), 24), st);

                st = (CellStyleModel) ssSpreadSheet.getCellStyle(0, 26).clone();
                st.setHorizontalAlignment(0);
                ssSpreadSheet.setCellStyle(new JCCellRange(0, 26, cells.size(), 26), st);
            }
        } else if ("2".equals(hmKbn3)) {
            // 発令
            if ("1".equals(hmKbn1) && "1".equals(hmKbn2)) {
                // 課税事業者 社員 発令
                st = (CellStyleModel) ssSpreadSheet.getCellStyle(0, 24).clone();
                st.setHorizontalAlignment(4);
                ssSpreadSheet.setCellStyle(new JCCellRange(0, 24, cells.size(), 25), st);
            } else if ("1".equals(hmKbn1) && "3".equals(hmKbn2)) {
                // 課税事業者 社員以外 発令
                st = (CellStyleModel) ssSpreadSheet.getCellStyle(0, 24).clone();
                st.setHorizontalAlignment(4);
                ssSpreadSheet.setCellStyle(new JCCellRange(0, 24, cells.size(), 24), st);

                st = (CellStyleModel) ssSpreadSheet.getCellStyle(0, 25).clone();
                st.setHorizontalAlignment(0);
                ssSpreadSheet.setCellStyle(new JCCellRange(0, 25, cells.size(), 25), st);
            } else if ("3".equals(hmKbn1) && "1".equals(hmKbn2)) {
                // 社員以外 発令
                st = (CellStyleModel) ssSpreadSheet.getCellStyle(0, 24).clone();
                st.setHorizontalAlignment(0);
                ssSpreadSheet.setCellStyle(new JCCellRange(0, 24, cells.size(), 24), st);

                st = (CellStyleModel) ssSpreadSheet.getCellStyle(0, 25).clone();
                st.setHorizontalAlignment(4);
                ssSpreadSheet.setCellStyle(new JCCellRange(0, 25, cells.size(), 25), st);
            } else {
                // Unlisted pairs set columns 24 and 25 to 0; column 26, whose flag is "2", keeps
                // its style.
                st = (CellStyleModel) ssSpreadSheet.getCellStyle(0, 24).clone();
                st.setHorizontalAlignment(0);
                ssSpreadSheet.setCellStyle(new JCCellRange(0, 24, cells.size(), 24), st);

                st = (CellStyleModel) ssSpreadSheet.getCellStyle(0, 25).clone();
                st.setHorizontalAlignment(0);
                ssSpreadSheet.setCellStyle(new JCCellRange(0, 25, cells.size(), 25), st);
            }
        } else {
            // No flag is "2" here. Only the six listed combinations of "1" and "3" are matched.
            // Any other combination, such as "1", "3", "1" or one with an empty flag, falls to the
            // last branch and gets alignment 0 on all three columns.
            if ("1".equals(hmKbn1) && "1".equals(hmKbn2) && "1".equals(hmKbn3)) {
                // 課税事業者 社員 発令
                st = (CellStyleModel) ssSpreadSheet.getCellStyle(0, 24).clone();
                st.setHorizontalAlignment(4);
                ssSpreadSheet.setCellStyle(new JCCellRange(0, 24, cells.size(), 26), st);
            } else if ("1".equals(hmKbn1) && "1".equals(hmKbn2) && "3".equals(hmKbn3)) {
                // 課税事業者 社員 社員以外
                st = (CellStyleModel) ssSpreadSheet.getCellStyle(0, 24).clone();
                st.setHorizontalAlignment(4);
                ssSpreadSheet.setCellStyle(new JCCellRange(0, 24, cells.size(), 25), st);

                st = (CellStyleModel) ssSpreadSheet.getCellStyle(0, 26).clone();
                st.setHorizontalAlignment(0);
                ssSpreadSheet.setCellStyle(new JCCellRange(0, 26, cells.size(), 26), st);
            } else if ("1".equals(hmKbn1) && "3".equals(hmKbn2) && "3".equals(hmKbn3)) {
                // 課税事業者 社員以外 社員以外
                st = (CellStyleModel) ssSpreadSheet.getCellStyle(0, 24).clone();
                st.setHorizontalAlignment(4);
                ssSpreadSheet.setCellStyle(new JCCellRange(0, 24, cells.size(), 24), st);

                st = (CellStyleModel) ssSpreadSheet.getCellStyle(0, 25).clone();
                st.setHorizontalAlignment(0);
                ssSpreadSheet.setCellStyle(new JCCellRange(0, 25, cells.size(), 26), st);
            } else if ("3".equals(hmKbn1) && "1".equals(hmKbn2) && "1".equals(hmKbn3)) {
                // 社員以外 社員 発令
                st = (CellStyleModel) ssSpreadSheet.getCellStyle(0, 24).clone();
                st.setHorizontalAlignment(0);
                ssSpreadSheet.setCellStyle(new JCCellRange(0, 24, cells.size(), 24), st);

                st = (CellStyleModel) ssSpreadSheet.getCellStyle(0, 25).clone();
                st.setHorizontalAlignment(4);
                ssSpreadSheet.setCellStyle(new JCCellRange(0, 25, cells.size(), 26), st);
            } else if ("3".equals(hmKbn1) && "1".equals(hmKbn2) && "3".equals(hmKbn3)) {
                // 社員以外 社員 社員以外
                st = (CellStyleModel) ssSpreadSheet.getCellStyle(0, 24).clone();
                st.setHorizontalAlignment(0);
                ssSpreadSheet.setCellStyle(new JCCellRange(0, 24, cells.size(), 24), st);

                st = (CellStyleModel) ssSpreadSheet.getCellStyle(0, 25).clone();
                st.setHorizontalAlignment(4);
                ssSpreadSheet.setCellStyle(new JCCellRange(0, 25, cells.size(), 25), st);

                st = (CellStyleModel) ssSpreadSheet.getCellStyle(0, 26).clone();
                st.setHorizontalAlignment(0);
                ssSpreadSheet.setCellStyle(new JCCellRange(0, 26, cells.size(), 26), st);
            } else if ("3".equals(hmKbn1) && "3".equals(hmKbn2) && "1".equals(hmKbn3)) {
                // 社員以外 社員以外 発令
                st = (CellStyleModel) ssSpreadSheet.getCellStyle(0, 24).clone();
                st.setHorizontalAlignment(0);
                ssSpreadSheet.setCellStyle(new JCCellRange(0, 24, cells.size(), 25), st);

                st = (CellStyleModel) ssSpreadSheet.getCellStyle(0, 26).clone();
                st.setHorizontalAlignment(4);
                ssSpreadSheet.setCellStyle(new JCCellRange(0, 26, cells.size(), 26), st);
            } else {
                st = (CellStyleModel) ssSpreadSheet.getCellStyle(0, 24).clone();
                st.setHorizontalAlignment(0);
                ssSpreadSheet.setCellStyle(new JCCellRange(0, 24, cells.size(), 26), st);
            }
        }
    }

    /**
     * 合計値計算
     */
    private void getCheckedSum() {
        // Totals the table as displayed. Base-currency debit and credit are summed over every row.
        // Foreign debit and credit are summed for at most two currencies: the first and second
        // distinct non-base codes met in row order. Rows in any further currency count only toward
        // the base totals.
        double inKinDrSUM01 = 0;                     // 借方自国貨金額

        double inKinCrSUM02 = 0;                     // 貸方自国貨金額

        String foreginCurCode1 = "";                    // 外貨コード1

        String foreginCurCode2 = "";                    // 外貨コード2

        String foreginCurCode = "";                     // 外貨コード

        Boolean flag1 = false;                          // 外貨コード判定

        Boolean flag2 = false;                          // 外貨コード判定

        double kinDrSum03 = 0;                       // 借方外貨金額の合計数3

        double kinCrSum04 = 0;                       // 借方外貨金額の合計数4

        double kinCrSum05 = 0;                       // 貸方外貨金額の合計数5

        double kinCrSum06 = 0;                       // 貸方外貨金額の合計数6

        // 計算対象金額欄値
        TableDataModel tableDataModel = dialog.ssSilpList.getDataSource();
        // An empty table returns before any control is written, so the totals and currency labels
        // from an earlier search remain.
        if (tableDataModel.getNumRows() == 0) {
            return;
        }

        for (int row = 0; row < tableDataModel.getNumRows(); row++) {

            // 外貨コード
            foreginCurCode = Util.avoidNull(tableDataModel.getTableDataItem(row, 5));

            // An empty currency cell means the base currency, because searchDateAfter blanked the
            // code for those rows.
            foreginCurCode = (Util.isNullOrEmpty(foreginCurCode) ? baseCurCode : foreginCurCode);

            // Empty amount cells, which getNumberFormat produced for zero, are read as "0", so an
            // empty cell adds nothing.
            String dForeginAmount = (Util.isNullOrEmpty(tableDataModel.getTableDataItem(row, 7)) ? "0" : Util
                .avoidNull(tableDataModel.getTableDataItem(row, 7)));

            String dBaseAmount = (Util.isNullOrEmpty(tableDataModel.getTableDataItem(row, 8)) ? "0" : Util
                .avoidNull(tableDataModel.getTableDataItem(row, 8)));

            String cForeginAmount = (Util.isNullOrEmpty(tableDataModel.getTableDataItem(row, 9)) ? "0" : Util
                .avoidNull(tableDataModel.getTableDataItem(row, 9)));

            String cBaseAmount = (Util.isNullOrEmpty(tableDataModel.getTableDataItem(row, 10)) ? "0" : Util
                .avoidNull(tableDataModel.getTableDataItem(row, 10)));

            // 外貨1ラベルセット
            if (!foreginCurCode.equals(baseCurCode) && !flag1) {
                // The first non-base currency seen becomes currency 1. Its decimal count comes
                // from row position 28, where searchDateAfter placed record index 47, and its code
                // labels the first foreign total.
                foreginCurCode1 = foreginCurCode;
                flag1 = true;
                foreginCurDecKeta1 = Util.avoidNullAsInt(tableDataModel.getTableDataItem(row, 28));
                dialog.txtForeignCurrencyCredit1.setText(foreginCurCode1);
            }

            // 外貨2ラベルセット
            if (!foreginCurCode.equals(foreginCurCode1) && !foreginCurCode.equals(baseCurCode) && !flag2) {
                // A second, different non-base code becomes currency 2. For rows in USD, EUR, USD,
                // GBP, currency 1 is USD and currency 2 is EUR, and the GBP row counts only toward
                // the base totals.
                foreginCurCode2 = foreginCurCode;
                flag2 = true;
                foreginCurDecKeta2 = Util.avoidNullAsInt(tableDataModel.getTableDataItem(row, 28));
                dialog.txtForeignCurrencyCredit2.setText(foreginCurCode2);
            }

            // 借方外貨1金額の合計数1
            if (flag1 && foreginCurCode1.equals(tableDataModel.getTableDataItem(row, 5)) && !"0".equals(dForeginAmount)) {
                // Commas are stripped before parsing, so formatted text such as 1,234.50 adds
                // 1234.5; an amount of exactly "0" is skipped.
                kinDrSum03 += Double.parseDouble(Util.avoidNull(dForeginAmount).replaceAll(",", ""));
            }

            // 借方外貨2金額の合計数2
            if (flag2 && foreginCurCode2.equals(tableDataModel.getTableDataItem(row, 5)) && !"0".equals(dForeginAmount)) {
                // kinCrSum04 holds the foreign debit total of currency 2.
                kinCrSum04 += Double.parseDouble(Util.avoidNull(dForeginAmount).replaceAll(",", ""));
            }

            // 貸方外貨1金額の合計数1
            if (flag1 && foreginCurCode1.equals(tableDataModel.getTableDataItem(row, 5)) && !"0".equals(cForeginAmount)) {
                // kinCrSum05 and kinCrSum06 hold the foreign credit totals of currencies 1 and 2.
                kinCrSum05 += Double.parseDouble(Util.avoidNull(cForeginAmount).replaceAll(",", ""));
            }

            // 貸方外貨2金額の合計数2
            if (flag2 && foreginCurCode2.equals(tableDataModel.getTableDataItem(row, 5)) && !"0".equals(cForeginAmount)) {
                kinCrSum06 += Double.parseDouble(Util.avoidNull(cForeginAmount).replaceAll(",", ""));
            }

            // 自国貨金額欄
            inKinDrSUM01 += Double.parseDouble(Util.avoidNull(dBaseAmount).replaceAll(",", ""));
            // Base-currency amounts are added for every row, whatever its currency.
            inKinCrSUM02 += Double.parseDouble(Util.avoidNull(cBaseAmount).replaceAll(",", ""));

        }

        // 自国貨欄合計値表示
        dialog.ctrlDeditAmountTotal.setValue(getNumberFormat(inKinDrSUM01, baseCurDecKeta, true));

        // Base totals are always shown, zero included, with baseCurDecKeta decimals.
        dialog.ctrlCreditAmountTotal.setValue(getNumberFormat(inKinCrSUM02, baseCurDecKeta, true));

        // 外貨欄合計値表示
        dialog.ctrlForeignCurrencyDedit1.setValue(getNumberFormat(kinDrSum03, foreginCurDecKeta1, flag1));

        // The found flag is passed as isZero. A currency never found has a 0 sum and shows empty,
        // while a found currency whose sum is 0 still shows a formatted zero.
        dialog.ctrlForeignCurrencyDedit2.setValue(getNumberFormat(kinCrSum04, foreginCurDecKeta2, flag2));

        dialog.ctrlForeignCurrencyCredit1.setValue(getNumberFormat(kinCrSum05, foreginCurDecKeta1, flag1));

        dialog.ctrlForeignCurrencyCredit2.setValue(getNumberFormat(kinCrSum06, foreginCurDecKeta2, flag2));
    }

    /**
     * 数字フォーマット処理
     * 
     * @param oNum
     * @param nDecKeta
     * @return String 数字フォーマット処理
     */
    private String getNumberFormat(Object oNum, int nDecKeta) {
        // Parses with Double.valueOf. Text it rejects gives an empty string, and so does a value
        // equal to zero, so "0.00" gives "". Otherwise NumberFormatUtil formats the value with
        // nDecKeta decimals.
        Double dblNum = null;

        try {
            dblNum = Double.valueOf(Util.avoidNull(oNum));
        } catch (Exception e) {
            return "";
        }
        double num = dblNum;

        // -0.0 also compares equal to 0 here and is blanked.
        if (num == 0) {
            return "";
        }

        return NumberFormatUtil.formatNumber(num, nDecKeta);
    }

    /**
     * 数字フォーマット処理
     * 
     * @param oNum
     * @param nDecKeta
     * @param isZero true:0も表示
     * @return 数字フォーマット
     */
    private String getNumberFormat(Object oNum, int nDecKeta, boolean isZero) {
        // Works like the two-argument form, except that zero is formatted instead of blanked when
        // isZero is true. getCheckedSum passes its double totals here, and they autobox to Object.
        Double dblNum = null;

        try {
            dblNum = Double.valueOf(Util.avoidNull(oNum));
        } catch (Exception e) {
            return "";
        }
        double num = dblNum;

        if (!isZero && num == 0) {
            return "";
        }

        return NumberFormatUtil.formatNumber(num, nDecKeta);
    }

    /**
     * 伝票更新区分より名称を取得する。
     * 
     * @param strUpdKbn
     * @return String 債権債務更新区分名称
     */
    private String getUpDateKbn(String strUpdKbn) {
        // Picks the localized name by position in strUpdateKbns, so "11" returns entry 4, built
        // from word C01617. Any code outside the six listed, such as "5", is returned unchanged.
        if ("1".equals(strUpdKbn)) {
            return strUpdateKbns[0];
        } else if ("2".equals(strUpdKbn)) {
            return strUpdateKbns[1];
        } else if ("3".equals(strUpdKbn)) {
            return strUpdateKbns[2];
        } else if ("4".equals(strUpdKbn)) {
            return strUpdateKbns[3];
        } else if ("11".equals(strUpdKbn)) {
            return strUpdateKbns[4];
        } else if ("12".equals(strUpdKbn)) {
            return strUpdateKbns[5];
        } else {
            return strUpdKbn;
        }
    }

    /**
     * Dialog表示
     */
    public void show() {
        // Searches with the keys stored by the constructor and isShow true, so the dialog appears
        // only after a successful search.
        searchDate(compCode, denDate, denNo, true);
    }

    /**
     * ダイアログを閉じる
     */
    void disposeDialog() {
        // Only hides the dialog; the controller's fields and table data are left as they are.
        dialog.setVisible(false);
    }

    /**
     * 会社条件
     * 
     * @return 会社条件
     * @throws IOException
     */
    public Map<String, String> setCmpCondition() throws IOException {
        // 会社条件
        this.addSendValues("FLAG", "CMP_MST");
        // The company code sent is the login user's, not the compCode given to the constructor.
        this.addSendValues("KAI_CODE", super.getLoginUserCompanyCode());

        // Synchronous request. Within this class it is called by the constructor, for column names
        // and widths, and by setDataList, for the hmKbn alignment flags.
        if (!this.request("REFDialogServlet")) {
            this.errorHandler(dialog);
        }

        // The callers read keys such as kmkName, knrKbn1 and hmKbn1 from this result.
        return this.getResult();
    }
}
