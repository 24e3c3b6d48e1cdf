/*
 * Shows the lines of one accounting slip in a drill-down dialog, filled from server requests. The
 * constructor stores the slip keys, builds the dialog, loads the base currency code and decimal
 * digits (FLAG BASECODE) and loads company settings that label, size and hide table columns.
 * show() then sends FLAG AP asynchronously; on success searchDateAfter fills the header from the
 * first result row, turns every row into table cells, styles them in setDataList and totals them
 * in getCheckedSum. The data source ds and the currency fields are shared across these steps, so
 * setBaseCurInfo must run before any result is processed.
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
 * AP—Î•ƒhƒŠƒ‹(C01696)
 */
public class APDrillDownDialogCtrl extends TAppletClientBase {

    /** ƒT[ƒuƒŒƒbƒg–¼ */
    private static final String TARGET_SERVLET = "ApDrillDownDialogServlet";

    /** UpdateKbnŽæ“¾CODE */
    private static final String[] UPDATE_KBN_CODES = {
        "C01258", "C00157", "C01168", "C00169", "C01617", "C01615"
    };

    /** UpdateKbnŽæ“¾ */
    private String[] strUpdateKbns = getWordList(UPDATE_KBN_CODES);

    /** dialog */
    private APDrillDownDialog dialog;

    /** ds */
    JCVectorDataSource ds;

    /** LCode(Šî’ÊŽŒ) */
    private String baseCurCode = "";

    /** LˆÊ“_(Šî’ÊŽŒ) */
    private int baseCurDecKeta = 0;

    /** LˆÊ“_(‚R‚Ì•¨‚ÌR‚Ì‘ŠŽèŽŒ) */
    private int foreginCurDecKeta1 = 0;

    /** LˆÊ“_(‚S‚Ì•¨‚Ì‚R‚Ì‘ŠŽèŽŒ) */
    private int foreginCurDecKeta2 = 0;

    /** company code used by show() */
    private String compCode;

    /** slip date used by show() */
    private Date denDate;

    /** slip number used by show() */
    private String denNo;

    /**
     * @param parent
     * @param compCode
     * @param denDate
     * @param denNo
     */
    public APDrillDownDialogCtrl(Frame parent, String compCode, Date denDate, String denNo) {
        try {
            // The three keys are kept only for show(); the public three-argument searchDate takes
            // its own keys and ignores these.
            this.compCode = compCode;
            this.denDate = denDate;
            this.denNo = denNo;

            // The dialog must exist before any request, because errorHandler, searchDate and
            // searchDateAfter reach the parent frame and every control through it.
            dialog = new APDrillDownDialog(parent, true, this);
            dialog.setSize(800, 500);
            dialog.setTitle(getWord("C01696"));
            dialog.setLangMessageID("C01696");

            // One JCVectorDataSource serves every load: createTTable sets its labels and column
            // count, and setDataList replaces its cells, so a repeated search overwrites the rows
            // instead of adding to them.
            ds = new JCVectorDataSource();
            // Šî’ÊŽŒ/LˆÊ“_Žæ“¾
            setBaseCurInfo(compCode);
            // Company settings come from the login user's company through setCmpCondition, not
            // from the compCode passed in; the map supplies column names and the flags ukmKbn,
            // knrKbn1–6 and hmKbn1–3 that createTTable uses to show or hide columns.
            Map<String, String> cmpmap = setCmpCondition();

            // Runs before any data exists, so the table starts with its 27 labelled columns and no
            // rows until searchDateAfter supplies cells.
            createTTable(dialog.ssSilpList, cmpmap);

        } catch (Exception ex) {
            errorHandler(dialog, ex, "E00009");
        }
    }

    /**
     * @return dialog
     */
    public Container getView() {
        // Returns the dialog built in the constructor, exposed only as a Container.
        return dialog;
    }

    /**
     * Šî’ÊŽŒ/LˆÊ“_Žæ“¾
     * 
     * @param kaiCode ‰ïŽÐƒR[ƒh
     */
    private void setBaseCurInfo(String kaiCode) {
        // Synchronous request with FLAG BASECODE for the given company; the reply map must hold
        // BASE_CODE and DEC_KETA. baseCurCode later decides which rows count as base currency in
        // searchDateAfter and getCheckedSum, and baseCurDecKeta sets the decimals of the base
        // amount cells 8 and 10 and of both base totals.
        try {
            String flag = "BASECODE";
            super.addSendValues("KAI_CODE", kaiCode);// ‰ïŽÐ
            super.addSendValues("FLAG", flag);// flag

            if (!request(TARGET_SERVLET)) {
                errorHandler();
            }

            Map resultMap = getResult();

            // BASE_CODE is read with toString before avoidNull, so the key must be present in the
            // reply; DEC_KETA goes through avoidNullAsInt to give the digit count used as the
            // scale for base amounts.
            baseCurCode = Util.avoidNull(resultMap.get("BASE_CODE").toString());
            baseCurDecKeta = Util.avoidNullAsInt(resultMap.get("DEC_KETA"));

        } catch (IOException e) {
            // On an IOException the error is reported against the parent frame with E00009, and
            // the base currency fields keep their defaults, an empty code and zero decimals.
            errorHandler(dialog.getParentFrame(), e, "E00009");
        }
    }

    /**
     * Œ_“ú‚Æ“`•[ŽŒ—¦‚ðŽg‚Á‚Ä‘f’f‚·‚é
     * 
     * @param kaiCode ‰ïŽÐƒR[ƒh
     * @param swkDenDate Œ_“ú
     * @param swkDenNo “`•[No
     */
    public void searchDate(String kaiCode, Date swkDenDate, String swkDenNo) {
        // Public entry that reloads the header and table for any slip keys without changing the
        // dialog's visibility; show() uses the private overload with isShow set.
        searchDate(kaiCode, swkDenDate, swkDenNo, false);
    }

    /**
     * Œ_“ú‚Æ“`•[ŽŒ—¦‚ðŽg‚Á‚Ä‘f’f‚·‚é
     * 
     * @param kaiCode ‰ïŽÐƒR[ƒh
     * @param swkDenDate Œ_“ú
     * @param swkDenNo “`•[No
     * @param isShow true:Žõ‚ÌÝ’è
     */
    private void searchDate(String kaiCode, Date swkDenDate, String swkDenNo, final boolean isShow) {
        // The slip date is sent as text built by DateUtil.toYMDHMSString, and FLAG AP selects this
        // lookup on the same servlet that answered the BASECODE request.
        super.addSendValues("KAI_CODE", kaiCode);
        super.addSendValues("SWk_DEN_DATE", DateUtil.toYMDHMSString(swkDenDate));
        super.addSendValues("SWK_DEN_NO", swkDenNo);
        super.addSendValues("FLAG", "AP");

        // The parent frame is disabled while the asynchronous request runs; after() re-enables it
        // on both the failure path and the success path.
        dialog.getParentFrame().setEnabled(false);

        // after(isSuccess) runs once the response is in; isShow is declared final because the
        // anonymous listener reads it.
        requestAsync(TARGET_SERVLET, new TAsyncListener() {

            public void after(boolean isSuccess) {

                // On failure the frame is re-enabled before errorHandler and the method returns,
                // so the dialog is not shown and the table keeps its earlier contents.
                if (!isSuccess) {
                    dialog.getParentFrame().setEnabled(true);
                    errorHandler();
                    return;
                }

                // finally re-enables the frame even if searchDateAfter throws an unchecked
                // exception, such as one from a short result row; the exception then leaves
                // after() before the dialog can be shown.
                try {
                    searchDateAfter();
                } finally {
                    dialog.getParentFrame().setEnabled(true);
                }

                // Only show() passes true, so the dialog appears only after its data has loaded;
                // calls through the public searchDate leave visibility unchanged.
                if (isShow) {
                    dialog.setVisible(true);
                }
            }
        });
    }

    /**
     * —ûŒÀ
     */
    public void searchDateAfter() {
        // Each result row is a List read by position: elements 0–21 feed the header controls and
        // are read only from the first row, elements 22 onward become table cells 0, 1, 2 and so
        // on, and elements 27 and 50 give the row's currency code and decimal digits. Every row
        // must have at least 51 elements, since element 50 is read for each one, and only
        // IOException is caught here.
        try {
            Vector cells = new Vector();
            Iterator recordIte = super.getResultList().iterator();
            int row = 0;

            while (recordIte.hasNext()) {

                List dataList = (List) recordIte.next();

                // curCode is the raw code from element 27, compared with baseCurCode to blank the
                // currency and rate cells of base-currency rows; decKeta scales the row's foreign
                // amounts from elements 29, 31 and 33.
                String curCode = Util.avoidNull(dataList.get(27));
                int decKeta = Util.avoidNullAsInt(dataList.get(50));

                Vector colum = new Vector();
                // Header controls are filled once, from the first row; later rows only add cells.
                // The amount in element 16 is formatted as a BigDecimal with the decimal count in
                // element 49. With no rows the header keeps its previous values and the table is
                // emptied.
                if (row == 0) {

                    // “`•[No
                    dialog.ctrlSlipCode.setValue(dataList.get(0).toString());
                    // C³‰ñ”
                    dialog.ctrlModifyNumberOfTimes.setValue(NumberFormatUtil.formatNumber(
                                                                                          Double.valueOf(
                                                                                                         dataList.get(
                                                                                                                      1)
                                                                                                         .toString())
                                                                                              .doubleValue()));
                    // “`•[“ú•t
                    dialog.ctrlSlipDate.setValue(dataList.get(2)
                                                         .toString()
                                                         .substring(0, 10)
                                                         .replaceAll("-", "/"));
                    // “`•[—LŒøŸŒ»’l
                    dialog.ctrlSlipType.setValue(dataList.get(3).toString().toString());
                    // “`•[ŠT—v
                    dialog.ctrlSilpOutLine.setValue(dataList.get(4).toString());
                    dialog.txtSilpOutLine.setText(dataList.get(5).toString());
                    // —v‹k•”–å
                    dialog.ctrlRequestDepartment.setValue(dataList.get(6).toString());
                    dialog.txtRequestDepartmentAbbreviatedName.setValue(dataList.get(7).toString());
                    // “üŽÐŽÒ
                    dialog.ctrlInputPerson.setValue(dataList.get(8).toString());
                    dialog.txtInputPersonAbbreviatedName.setValue(dataList.get(9).toString());
                    // Œõ·‹æ•ª
                    if ("0".equals(dataList.get(10).toString())) {
                        // Element 10 equal to "0" shows the word for C00372; any other value is
                        // shown followed by the word for C00373, so "3" becomes "3" plus that
                        // word.
                        dialog.ctrlSettlementDivision.setValue(getWord("C00372"));
                    } else {
                        dialog.ctrlSettlementDivision.setValue(dataList.get(10).toString() + getWord("C00373"));
                    }
                    // XV‹æ•ª
                    dialog.ctrlUpdateDivision.setValue(getUpDateKbn(Util.avoidNull(dataList.get(11))));
                    // x••æ
                    dialog.ctrlPayment.setValue(dataList.get(12).toString());
                    // x••æ—a‹àâ–Ú
                    dialog.ctrlPaymentBank.setValue(dataList.get(13).toString() + " "
                                                    + dataList.get(14).toString());

                    // x••æ—a‹à‘ŠŽè
                    dialog.ctrlPaymentAmount.setValue(dataList.get(15).toString());

                    // Œû‹àŠz
                    dialog.txtPaymentAmount.setValue(NumberFormatUtil.formatNumber(
                                                                                   new BigDecimal(
                                                                                                  dataList.get(16)
                                                                                                          .toString()),
                                                                                   Integer.parseInt(dataList.get(49)
                                                                                                            .toString())));
                    // x••ú
                    if (Util.isNullOrEmpty(dataList.get(17))) {
                        dialog.dtPayment.setValue(null);
                    } else {
                        // An empty element 17 clears dtPayment with null; otherwise its first ten
                        // characters are kept and hyphens become slashes, so text shaped
                        // yyyy-MM-dd hh:mm:ss turns into yyyy/MM/dd. The same slicing is applied
                        // to element 2 and to cell 23, and needs at least ten characters.
                        dialog.dtPayment.setValue(dataList.get(17) //
                        .toString()
                        .substring(0, 10)
                        .replaceAll("-", "/"));
                    }
                    // x••û–@
                    dialog.ctrlPaymentMethod.setValue(dataList.get(18).toString());
                    // ˆø–¾Ï—a‹àâ–Ú
                    dialog.ctrlDrawingBankAccount.setValue(dataList.get(19).toString()
                                                           + " "
                                                           + dataList.get(20).toString());
                    // ‹Æ–±æ
                    dialog.ctrlEvidenceNumber.setValue(dataList.get(21).toString());

                }

                // Copies element 22 onward into cell index column − 22, so element 26 lands in
                // cell 4, 27 in 5, 28 in 6, 29–33 in 7–11 and 45 in 23. Cells past the 27 declared
                // columns stay in the row vector; getCheckedSum reads cell 28, which is element
                // 50, the row's decimal digits.
                for (int column = 22; column < dataList.size(); column++) {
                    String data = null;

                    // Ù½
                    if (column == 26) {

                        // The tax division code is replaced by its word from getTaxName; the raw
                        // code is not kept in the cell.
                        data = getTaxName(Util.avoidNull(dataList.get(column)));

                    } else if (column == 27) {// Ï—a‹à­

                        // Base-currency rows get an empty currency cell (5) and an empty rate cell
                        // (6); getCheckedSum relies on that empty currency cell to treat the row
                        // as base currency.
                        if (baseCurCode.equals(curCode)) {

                            data = "";

                        } else {

                            data = Util.avoidNull(dataList.get(column));
                        }
                    } else if (column == 28) {// lŠ„

                        if (baseCurCode.equals(curCode)) {

                            data = "";

                        } else {

                            // The rate is always shown with four decimals, whatever the currency's
                            // own digits; getNumberFormat turns a zero or unparsable value into an
                            // empty string.
                            data = getNumberFormat(dataList.get(column), 4);
                        }
                    } else if (column == 29) {// Ï—aŽè”—¿

                        // Foreign amounts in cells 7, 9 and 11 use this row's decKeta, base
                        // amounts in cells 8 and 10 use baseCurDecKeta. Example: decKeta 2 and
                        // "12.5" is formatted to two decimals, while "0" leaves the cell empty.
                        data = getNumberFormat(dataList.get(column), decKeta);

                    } else if (column == 30) {// Šî’Ê‰Ý—aŽè”—¿

                        data = getNumberFormat(dataList.get(column), baseCurDecKeta);

                    } else if (column == 31) {// Ï—aÁ”ï

                        data = getNumberFormat(dataList.get(column), decKeta);

                    } else if (column == 32) {// Šî’Ê‰Ý—aÁ”ï

                        data = getNumberFormat(dataList.get(column), baseCurDecKeta);

                    } else if (column == 33) {// Ï—aŒéŠz

                        data = getNumberFormat(dataList.get(column), decKeta);

                    } else if (column == 45) {// x••úH

                        // Cell 23 is empty when element 45 is null or empty; otherwise it gets the
                        // same yyyy/MM/dd slice used for the payment date.
                        if (Util.isNullOrEmpty(dataList.get(column))) {

                            data = "";

                        } else {

                            data = dataList.get(column).toString().substring(0, 10).replaceAll("-", "/");
                        }
                    } else {

                        data = Util.avoidNull(dataList.get(column));
                    }
                    // Inserting at column − 22 appends in order because columns are visited from
                    // 22 upward; every element without a special case is copied as text through
                    // avoidNull.
                    colum.add(column - 22, data);
                }

                // Rows are added in server order, and row also drives the first-row check for the
                // header.
                cells.add(row, colum);
                row++;
            }

            // The cells are pushed into the table before getCheckedSum, which reads them back
            // through the table's data source rather than from the raw result.
            setDataList(dialog.ssSilpList, cells);
            getCheckedSum();

        } catch (IOException e) {
            // An IOException, which can also come from the company-settings request inside
            // setDataList, is reported with E00009 against the parent frame, and the totals are
            // then not recomputed.
            errorHandler(dialog.getParentFrame(), "E00009");
        }

    }

    /**
     * Ù½–¼Ì
     * 
     * @param strTaxDivision Ù½Œv‹æ•ª
     * @return Ù½–¼Ì
     */
    private String getTaxName(String strTaxDivision) {
        // Maps the tax division code to a word: "0" to C00337, "1" to C00023, and every other
        // value, an empty string included, to C01971.
        String strTaxNo = null;
        if ("0".equals(strTaxDivision)) {
            strTaxNo = getWord("C00337");
        } else if ("1".equals(strTaxDivision)) {
            strTaxNo = getWord("C00023");
        } else {
            strTaxNo = getWord("C01971");
        }
        return strTaxNo;
    }

    /**
     * ‰Šú‰»setting
     * 
     * @param ssSpreadSheet spread table
     * @param map ˆø”
     */
    public void createTTable(TTable ssSpreadSheet, Map<String, String> map) {

        // Labels for the 27 columns in display order: three subject names from the map, fourteen
        // fixed word codes, knrName1–6, code C00431, then hmName1–3. All of them go through
        // getWordList, so names taken from the map are looked up as words too; a missing map entry
        // becomes an empty string first.
        String[] clabel = {
            Util.avoidNull(map.get("kmkName")), //
            Util.avoidNull(map.get("hkmName")),
            Util.avoidNull(map.get("ukmName")),
            "C00863", "C00673", "C00371",
            "C00556", "C01814", "C00080",
            "C01815", "C00068", "C01172",
            "C01554", "C01560", "C00119",
            "C00408", "C00246",
            Util.avoidNull(map.get("knrName1")),
            Util.avoidNull(map.get("knrName2")),
            Util.avoidNull(map.get("knrName3")),
            Util.avoidNull(map.get("knrName4")),
            Util.avoidNull(map.get("knrName5")),
            Util.avoidNull(map.get("knrName6")),
            "C00431", Util.avoidNull(map.get("hmName1")),
            Util.avoidNull(map.get("hmName2")),
            Util.avoidNull(map.get("hmName3"))
        };

        // The column count 27 must match the label array and the widths set below for columns
        // 0–26; setDataList sets it again after replacing the cells.
        ds.setNumColumns(27);
        ds.setColumnLabels(getWordList(clabel));

        ssSpreadSheet.setDataSource(ds);
        ssSpreadSheet.setColumnLabelDisplay(true);
        ssSpreadSheet.setVertSBDisplay(1);
        ssSpreadSheet.setHorizSBPosition(1);

        // “`•[No
        ssSpreadSheet.setCharWidth(-1, 3);
        // Widths are set in characters, with index −1 set apart from data columns 0–26; column 2
        // and columns 17–26 depend on the company settings, the rest are fixed.
        ssSpreadSheet.setCharWidth(0, 8);
        // ‹È–Ú
        ssSpreadSheet.setCharWidth(1, 9);
        // €–Ú
        if (BooleanUtil.toBoolean(map.get("ukmKbn"))) {
            // ukmKbn true gives column 2 a width of 9, otherwise −1, the value this method uses
            // for every settings-controlled column that is switched off.
            ssSpreadSheet.setCharWidth(2, 9);
        } else {
            ssSpreadSheet.setCharWidth(2, -1);
        }
        // Ô†\—R
        ssSpreadSheet.setCharWidth(3, 7);
        // Žæˆø“ú
        ssSpreadSheet.setCharWidth(4, 6);
        // ’Ê‰Ý
        ssSpreadSheet.setCharWidth(5, 3);
        // •ÒW“ú•t
        ssSpreadSheet.setCharWidth(6, 5);
        // Œü”
        ssSpreadSheet.setCharWidth(7, 11);
        // Ï—a‹à‹àŠz€Ý
        ssSpreadSheet.setCharWidth(8, 11);
        // Šî’Ê‹àŠz€Ý
        ssSpreadSheet.setCharWidth(9, 11);
        // Ï—a‹àÁ”ï€Ý
        ssSpreadSheet.setCharWidth(10, 11);
        // Šî’Ê‰Ý—aÁ”ï€Ý
        ssSpreadSheet.setCharWidth(11, 8);
        // Ù½Œv‹æ•ª
        ssSpreadSheet.setCharWidth(12, 6);
        // Ç‰Á‹æ•ª
        ssSpreadSheet.setCharWidth(13, 8);
        // ˜A‚ÔÔ†
        ssSpreadSheet.setCharWidth(14, 11);
        // Ô•Ò‰ñ”
        ssSpreadSheet.setCharWidth(15, 8);
        // ”Fˆ—«”\ŽÒ

        ssSpreadSheet.setCharWidth(16, 9);

        // Šî‹Æƒ³ƒ‹ƒ±[ƒX‚P“Á–ðž
        if ("1".equals(Util.avoidNull(map.get("knrKbn1")))) {
            // Columns 17–22 each get width 8 only when the matching knrKbn1–6 is "1"; any other
            // value, a missing one included, sets −1.
            ssSpreadSheet.setCharWidth(17, 8);
        } else {
            ssSpreadSheet.setCharWidth(17, -1);
        }
        // Šî‹Æƒ³ƒ‹ƒ±[ƒX‚Q“Á–ðž
        if ("1".equals(Util.avoidNull(map.get("knrKbn2")))) {
            ssSpreadSheet.setCharWidth(18, 8);
        } else {
            ssSpreadSheet.setCharWidth(18, -1);
        }
        // Šî‹Æƒ³ƒ‹ƒ±[ƒX‚R“Á–ðž
        if ("1".equals(Util.avoidNull(map.get("knrKbn3")))) {
            ssSpreadSheet.setCharWidth(19, 8);
        } else {
            ssSpreadSheet.setCharWidth(19, -1);
        }
        // Šî‹Æƒ³ƒ‹ƒ±[ƒX‚S“Á–ðž
        if ("1".equals(Util.avoidNull(map.get("knrKbn4")))) {
            ssSpreadSheet.setCharWidth(20, 8);
        } else {
            ssSpreadSheet.setCharWidth(20, -1);
        }
        // Šî‹Æƒ³ƒ‹ƒ±[ƒX‚T“Á–ðž
        if ("1".equals(Util.avoidNull(map.get("knrKbn5")))) {
            ssSpreadSheet.setCharWidth(21, 8);
        } else {
            ssSpreadSheet.setCharWidth(21, -1);
        }
        // Šî‹Æƒ³ƒ‹ƒ±[ƒX‚U“Á–ðž
        if ("1".equals(Util.avoidNull(map.get("knrKbn6")))) {
            ssSpreadSheet.setCharWidth(22, 8);
        } else {
            ssSpreadSheet.setCharWidth(22, -1);
        }
        // “à—e
        ssSpreadSheet.setCharWidth(23, 8);
        // 1@\„æ‹Æ‹æ•ª
        if ("0".equals(Util.avoidNull(map.get("hmKbn1")))) {
            // The hmKbn test runs the other way: only "0" sets −1 for columns 24–26, and any other
            // value, including an empty or missing one, gives width 8.
            ssSpreadSheet.setCharWidth(24, -1);
        } else {
            ssSpreadSheet.setCharWidth(24, 8);
        }
        // 2@\Œ_–ñ‹Æ–±‹æ•ª
        if ("0".equals(Util.avoidNull(map.get("hmKbn2")))) {
            ssSpreadSheet.setCharWidth(25, -1);
        } else {
            ssSpreadSheet.setCharWidth(25, 8);
        }
        // 3@\Œ_–ñÝŒÉ‹æ•ª
        if ("0".equals(Util.avoidNull(map.get("hmKbn3")))) {
            ssSpreadSheet.setCharWidth(26, -1);
        } else {
            ssSpreadSheet.setCharWidth(26, 8);
        }

    }

    /**
     * spread ‚Éƒfƒ[ƒ^‚ðƒZƒbƒgasetDataList
     * 
     * @param ssSpreadSheet spread table
     * @param cells ƒZƒ‹
     * @throws IOException
     */
    private void setDataList(TTable ssSpreadSheet, Vector cells) throws IOException {
        // A null vector is treated as no rows, so the table is emptied instead of failing.
        if (cells == null) {
            cells = new Vector();
        }

        // The company settings are requested again on every load, here only to read hmKbn1–3 for
        // aligning columns 24–26.
        Map map = setCmpCondition();

        // •\„æ‹Æ‹æ•ª
        String hmKbn1 = Util.avoidNull(map.get("hmKbn1"));
        // •\Œ_–ñ‹Æ–±‹æ•ª
        String hmKbn2 = Util.avoidNull(map.get("hmKbn2"));
        // •\Œ_–ñÝŒÉ‹æ•ª
        String hmKbn3 = Util.avoidNull(map.get("hmKbn3"));
        // The new cells replace the data source contents, the row count is taken from the vector,
        // and the source is set on the table again after the change.
        ds.setCells(cells);
        ds.setNumColumns(27);
        ds.setNumRows(cells.size());

        ssSpreadSheet.setDataSource(ds);

        CellStyleModel st;

        // Each style is cloned from row 0 of a source column before its alignment is changed, then
        // applied to a column range over all rows; columns 6–13 get alignment 4.
        st = (CellStyleModel) ssSpreadSheet.getCellStyle(0, 6).clone();
        st.setHorizontalAlignment(4);
        ssSpreadSheet.setCellStyle(new JCCellRange(0, 6, cells.size(), 13), st);

        // One clone with alignment 0 is applied to columns 4–5 and again to column 23.
        st = (CellStyleModel) ssSpreadSheet.getCellStyle(0, 23).clone();
        st.setHorizontalAlignment(0);
        // ’Ê‰ÝC“üŽÐŽÒ
        ssSpreadSheet.setCellStyle(new JCCellRange(0, 4, cells.size(), 5), st);

        // “à—e
        ssSpreadSheet.setCellStyle(new JCCellRange(0, 23, cells.size(), 23), st);

        // •\
        if ("2".equals(hmKbn1) && "2".equals(hmKbn2) && "2".equals(hmKbn3)) {
            // Columns 24–26 follow hmKbn1–3 in turn. When all three are "2", the three columns get
            // alignment 2; in every other branch a column whose value is "2" keeps its style and
            // the others get 4 or 0 by the exact combination listed. Example: hmKbn1 "2", hmKbn2
            // "1", hmKbn3 "3" leaves column 24 alone, sets 25 to 4 and 26 to 0.
            st = (CellStyleModel) ssSpreadSheet.getCellStyle(0, 24).clone();
            st.setHorizontalAlignment(2);
            ssSpreadSheet.setCellStyle(new JCCellRange(0, 24, cells.size(), 26), st);

        } else if ("2".equals(hmKbn1) && "2".equals(hmKbn2)) {
            // With two values "2", only the remaining column is styled: 4 when its value is "1",
            // otherwise 0.
            if ("1".equals(hmKbn3)) {
                st = (CellStyleModel) ssSpreadSheet.getCellStyle(0, 24).clone();
                st.setHorizontalAlignment(4);
                ssSpreadSheet.setCellStyle(new JCCellRange(0, 26, cells.size(), 26), st);
            } else {
                st = (CellStyleModel) ssSpreadSheet.getCellStyle(0, 24).clone();
                st.setHorizontalAlignment(0);
                ssSpreadSheet.setCellStyle(new JCCellRange(0, 26, cells.size(), 26), st);
            }

        } else if ("2".equals(hmKbn1) && "2".equals(hmKbn3)) {
            if ("1".equals(hmKbn2)) {
                st = (CellStyleModel) ssSpreadSheet.getCellStyle(0, 24).clone();
                st.setHorizontalAlignment(4);
                ssSpreadSheet.setCellStyle(new JCCellRange(0, 25, cells.size(), 25), st);
            } else {
                st = (CellStyleModel) ssSpreadSheet.getCellStyle(0, 24).clone();
                st.setHorizontalAlignment(0);
                ssSpreadSheet.setCellStyle(new JCCellRange(0, 25, cells.size(), 25), st);
            }

        } else if ("2".equals(hmKbn2) && "2".equals(hmKbn3)) {
            if ("1".equals(hmKbn1)) {
                st = (CellStyleModel) ssSpreadSheet.getCellStyle(0, 24).clone();
                st.setHorizontalAlignment(4);
                ssSpreadSheet.setCellStyle(new JCCellRange(0, 24, cells.size(), 24), st);
            } else {
                st = (CellStyleModel) ssSpreadSheet.getCellStyle(0, 24).clone();
                st.setHorizontalAlignment(0);
                ssSpreadSheet.setCellStyle(new JCCellRange(0, 24, cells.size(), 24), st);
            }

        } else if ("2".equals(hmKbn1)) {
            // With only hmKbn1 "2", columns 25 and 26 get 4 for "1" and 0 for "3" in the three
            // listed pairs; every other pair, such as "3" with "3" or "1" with an empty value,
            // sets both to 0. The next two branches work the same way for hmKbn2 (columns 24 and
            // 26) and hmKbn3 (columns 24 and 25).
            if ("1".equals(hmKbn2) && "1".equals(hmKbn3)) {
                st = (CellStyleModel) ssSpreadSheet.getCellStyle(0, 25).clone();
                st.setHorizontalAlignment(4);
                ssSpreadSheet.setCellStyle(new JCCellRange(0, 25, cells.size(), 26), st);

            } else if ("1".equals(hmKbn2) && "3".equals(hmKbn3)) {
                st = (CellStyleModel) ssSpreadSheet.getCellStyle(0, 25).clone();
                st.setHorizontalAlignment(4);
                ssSpreadSheet.setCellStyle(new JCCellRange(0, 25, cells.size(), 25), st);

                st = (CellStyleModel) ssSpreadSheet.getCellStyle(0, 26).clone();
                st.setHorizontalAlignment(0);
                ssSpreadSheet.setCellStyle(new JCCellRange(0, 26, cells.size(), 26), st);

            } else if ("3".equals(hmKbn2) && "1".equals(hmKbn3)) {
                st = (CellStyleModel) ssSpreadSheet.getCellStyle(0, 25).clone();
                st.setHorizontalAlignment(0);
                ssSpreadSheet.setCellStyle(new JCCellRange(0, 25, cells.size(), 25), st);

                st = (CellStyleModel) ssSpreadSheet.getCellStyle(0, 26).clone();
                st.setHorizontalAlignment(4);
                ssSpreadSheet.setCellStyle(new JCCellRange(0, 26, cells.size(), 26), st);
            } else {
                st = (CellStyleModel) ssSpreadSheet.getCellStyle(0, 25).clone();
                st.setHorizontalAlignment(0);
                ssSpreadSheet.setCellStyle(new JCCellRange(0, 25, cells.size(), 26), st);
            }

        } else if ("2".equals(hmKbn2)) {
            if ("1".equals(hmKbn1) && "1".equals(hmKbn3)) {
                st = (CellStyleModel) ssSpreadSheet.getCellStyle(0, 24).clone();
                st.setHorizontalAlignment(4);
                ssSpreadSheet.setCellStyle(new JCCellRange(0, 24, cells.size(), 24), st);

                st = (CellStyleModel) ssSpreadSheet.getCellStyle(0, 26).clone();
                st.setHorizontalAlignment(4);
                ssSpreadSheet.setCellStyle(new JCCellRange(0, 26, cells.size(), 26), st);

            } else if ("1".equals(hmKbn1) && "3".equals(hmKbn3)) {
                st = (CellStyleModel) ssSpreadSheet.getCellStyle(0, 24).clone();
                st.setHorizontalAlignment(4);
                ssSpreadSheet.setCellStyle(new JCCellRange(0, 24, cells.size(), 24), st);

                st = (CellStyleModel) ssSpreadSheet.getCellStyle(0, 26).clone();
                st.setHorizontalAlignment(0);
                ssSpreadSheet.setCellStyle(new JCCellRange(0, 26, cells.size(), 26), st);

            } else if ("3".equals(hmKbn1) && "1".equals(hmKbn3)) {
                st = (CellStyleModel) ssSpreadSheet.getCellStyle(0, 24).clone();
                st.setHorizontalAlignment(0);
                ssSpreadSheet.setCellStyle(new JCCellRange(0, 24, cells.size(), 24), st);

                st = (CellStyleModel) ssSpreadSheet.getCellStyle(0, 26).clone();
                st.setHorizontalAlignment(4);
                ssSpreadSheet.setCellStyle(new JCCellRange(0, 26, cells.size(), 26), st);
            } else {
                st = (CellStyleModel) ssSpreadSheet.getCellStyle(0, 24).clone();
                st.setHorizontalAlignment(0);
                ssSpreadSheet.setCellStyle(new JCCellRange(0, 24, cells.size(), 24), st);

                st = (CellStyleModel) ssSpreadSheet.getCellStyle(0, 26).clone();
                st.setHorizontalAlignment(0);
                ssSpreadSheet.setCellStyle(new JCCellRange(0, 26, cells.size(), 26), st);
            }

        } else if ("2".equals(hmKbn3)) {
            if ("1".equals(hmKbn1) && "1".equals(hmKbn2)) {
                st = (CellStyleModel) ssSpreadSheet.getCellStyle(0, 24).clone();
                st.setHorizontalAlignment(4);
                ssSpreadSheet.setCellStyle(new JCCellRange(0, 24, cells.size(), 25), st);

            } else if ("1".equals(hmKbn1) && "3".equals(hmKbn2)) {
                st = (CellStyleModel) ssSpreadSheet.getCellStyle(0, 24).clone();
                st.setHorizontalAlignment(4);
                ssSpreadSheet.setCellStyle(new JCCellRange(0, 24, cells.size(), 24), st);

                st = (CellStyleModel) ssSpreadSheet.getCellStyle(0, 25).clone();
                st.setHorizontalAlignment(0);
                ssSpreadSheet.setCellStyle(new JCCellRange(0, 25, cells.size(), 25), st);

            } else if ("3".equals(hmKbn1) && "1".equals(hmKbn2)) {
                st = (CellStyleModel) ssSpreadSheet.getCellStyle(0, 24).clone();
                st.setHorizontalAlignment(0);
                ssSpreadSheet.setCellStyle(new JCCellRange(0, 24, cells.size(), 24), st);

                st = (CellStyleModel) ssSpreadSheet.getCellStyle(0, 25).clone();
                st.setHorizontalAlignment(4);
                ssSpreadSheet.setCellStyle(new JCCellRange(0, 25, cells.size(), 25), st);

            } else {
                st = (CellStyleModel) ssSpreadSheet.getCellStyle(0, 24).clone();
                st.setHorizontalAlignment(0);
                ssSpreadSheet.setCellStyle(new JCCellRange(0, 24, cells.size(), 24), st);

                st = (CellStyleModel) ssSpreadSheet.getCellStyle(0, 25).clone();
                st.setHorizontalAlignment(0);
                ssSpreadSheet.setCellStyle(new JCCellRange(0, 25, cells.size(), 25), st);
            }

        } else {
            // No value is "2": each of the six listed combinations of "1" and "3" gives 4 for "1"
            // and 0 for "3" across columns 24–26, and every other combination sets all three
            // columns to 0.
            if ("1".equals(hmKbn1) && "1".equals(hmKbn2) && "1".equals(hmKbn3)) {
                st = (CellStyleModel) ssSpreadSheet.getCellStyle(0, 24).clone();
                st.setHorizontalAlignment(4);
                ssSpreadSheet.setCellStyle(new JCCellRange(0, 24, cells.size(), 26), st);

            } else if ("1".equals(hmKbn1) && "1".equals(hmKbn2) && "3".equals(hmKbn3)) {
                st = (CellStyleModel) ssSpreadSheet.getCellStyle(0, 24).clone();
                st.setHorizontalAlignment(4);
                ssSpreadSheet.setCellStyle(new JCCellRange(0, 24, cells.size(), 25), st);

                st = (CellStyleModel) ssSpreadSheet.getCellStyle(0, 26).clone();
                st.setHorizontalAlignment(0);
                ssSpreadSheet.setCellStyle(new JCCellRange(0, 26, cells.size(), 26), st);

            } else if ("1".equals(hmKbn1) && "3".equals(hmKbn2) && "3".equals(hmKbn3)) {
                st = (CellStyleModel) ssSpreadSheet.getCellStyle(0, 24).clone();
                st.setHorizontalAlignment(4);
                ssSpreadSheet.setCellStyle(new JCCellRange(0, 24, cells.size(), 24), st);

                st = (CellStyleModel) ssSpreadSheet.getCellStyle(0, 25).clone();
                st.setHorizontalAlignment(0);
                ssSpreadSheet.setCellStyle(new JCCellRange(0, 25, cells.size(), 26), st);

            } else if ("3".equals(hmKbn1) && "1".equals(hmKbn2) && "1".equals(hmKbn3)) {
                st = (CellStyleModel) ssSpreadSheet.getCellStyle(0, 24).clone();
                st.setHorizontalAlignment(0);
                ssSpreadSheet.setCellStyle(new JCCellRange(0, 24, cells.size(), 24), st);

                st = (CellStyleModel) ssSpreadSheet.getCellStyle(0, 25).clone();
                st.setHorizontalAlignment(4);
                ssSpreadSheet.setCellStyle(new JCCellRange(0, 25, cells.size(), 26), st);

            } else if ("3".equals(hmKbn1) && "1".equals(hmKbn2) && "3".equals(hmKbn3)) {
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
     * ‡Œv‹àŠzŒvŽZ
     */
    private void getCheckedSum() {
        // Totals the table: base debit (cell 8) and base credit (cell 10) over every row, plus
        // debit (cell 7) and credit (cell 9) for at most two foreign currencies, taken in the
        // order they first appear in cell 5. Example: rows with currencies base, USD, EUR, GBP
        // make USD currency 1 and EUR currency 2, while the GBP row adds only to the base totals.
        double inKinDrSUM01 = 0d; // ¡‰ñ’Ê‰ÝŽèÝ‰ÈÚ—Ûâ«Ý‘Þ‰È—¹‹àŠz‡Œv
        double inKinCrSUM02 = 0d; // ¡‰ñ’Ê‰ÝŽèÝ‰È—¹‹àŠz‡Œv
        String foreginCurCode1 = ""; // Ï—a‹à­1
        String foreginCurCode2 = ""; // Ï—a‹à­2
        String foreginCurCode = ""; // Ï—a‹à­
        // flag1 and flag2 record that foreign currency 1 or 2 has been found; they also decide
        // whether a zero foreign total is shown or left blank.
        Boolean flag1 = false; // Ï—a‹à­1‚Éˆê“x’l‚ðÝ’è‚·‚é—pFlag
        Boolean flag2 = false; // Ï—a‹à­2‚Éˆê“x’l‚ðÝ’è‚·‚é—pFlag
        double kinDrSum03 = 0d; // ¡‰ñ’Ê‰ÝŽèÝ‰ÈÚ—Ûâ«Ý‘Þ‰È—¹‹àŠz‡Œvi‰ÝÒj
        double kinCrSum04 = 0d; // ¡‰ñ’Ê‰ÝŽèÝ‰È—¹‹àŠz‡Œvi‰ÝÒj
        double kinCrSum05 = 0d; // ¡‰ñ’Ê‰ÝŽèÝ‰ÈÚ—Ûâ«Ý‘Þ‰È—¹‹àŠz‡Œvi‰ÝŸŒ¾j
        double kinCrSum06 = 0d; // ¡‰ñ’Ê‰ÝŽèÝ‰È—¹‹àŠz‡Œvi‰ÝŸŒ¾j

        TableDataModel tableDataModel = dialog.ssSilpList.getDataSource();

        // Œ‚ÌŠ„o‚ª‚ ‚éê‡
        if (tableDataModel.getNumRows() == 0) {
            // With no rows the method returns before touching any total control, so they keep the
            // values of the previous load.
            return;
        }

        for (int row = 0; row < tableDataModel.getNumRows(); row++) {

            // searchDateAfter blanks the currency cell of base-currency rows, so an empty value is
            // mapped back to baseCurCode just below.
            foreginCurCode = Util.avoidNull(tableDataModel.getTableDataItem(row, 5));

            // æ“¾‚µ‚½‰ÝŽÏ—aBŽæ“¾‚³‚ê‚È‚¢ê‡AŠî’Ê‚Æ‚·‚é
            foreginCurCode = Util.isNullOrEmpty(foreginCurCode) ? baseCurCode : foreginCurCode;

            // Cells left empty by getNumberFormat for zero amounts become "0"; non-empty cells
            // hold formatted text whose commas are removed before parsing.
            String dForeginAmount = Util.isNullOrEmpty(tableDataModel.getTableDataItem(row, 7)) ? "0" : Util.avoidNull(tableDataModel.getTableDataItem(row, 7));

            String dBaseAmount = Util.isNullOrEmpty(tableDataModel.getTableDataItem(row, 8)) ? "0" : Util.avoidNull(tableDataModel.getTableDataItem(row, 8));

            String cForeginAmount = Util.isNullOrEmpty(tableDataModel.getTableDataItem(row, 9)) ? "0" : Util.avoidNull(tableDataModel.getTableDataItem(row, 9));

            String cBaseAmount = Util.isNullOrEmpty(tableDataModel.getTableDataItem(row, 10)) ? "0" : Util.avoidNull(tableDataModel.getTableDataItem(row, 10));

            // 1‚Â–Ú‚Ì’ÊÜÏ—a‹à­‚ðˆ—
            if (!foreginCurCode.equals(baseCurCode) && !flag1) {
                // The first non-base currency becomes currency 1; its decimal digits come from
                // cell 28 of that row, the element 50 copied by searchDateAfter, and its code is
                // shown in txtForeignCurrencyCredit1.
                foreginCurCode1 = foreginCurCode;
                flag1 = true;
                // ForeginCurDecKeta1‚ÉtableDataModel.getTableDataItem(row, 28)Ý’è
                foreginCurDecKeta1 = Util.avoidNullAsInt(tableDataModel.getTableDataItem(row, 28));
                dialog.txtForeignCurrencyCredit1.setText(foreginCurCode1);
            }

            // 2‚Â–Ú‚Ì’ÊÜÏ—a‹à­‚ðˆ—
            if (!foreginCurCode.equals(foreginCurCode1) && !foreginCurCode.equals(baseCurCode) && !flag2) {
                // Currency 2 must differ from both currency 1 and the base; because currency 1 is
                // set earlier in the same pass, one row cannot set both.
                foreginCurCode2 = foreginCurCode;
                flag2 = true;
                // ForeginCurDecKeta2‚ÉtableDataModel.getTableDataItem(row, 28)Ý’è
                foreginCurDecKeta2 = Util.avoidNullAsInt(tableDataModel.getTableDataItem(row, 28));
                dialog.txtForeignCurrencyCredit2.setText(foreginCurCode2);
            }

            // Ï—a‹à­1‚Ì‰ïÝ‰ÈÚ‚Ì‰Ý•û‡Œv
            if (flag1 && foreginCurCode1.equals(tableDataModel.getTableDataItem(row, 5)) && !"0".equals(dForeginAmount)) {
                // A foreign amount is added only to the currency of its own row, matched against
                // the raw cell 5, and "0" placeholders are skipped. Example: a USD row with debit
                // "1,234.50" adds 1234.5 to currency 1's debit total once the comma is stripped.
                kinDrSum03 += Double.parseDouble(Util.avoidNull(dForeginAmount).replaceAll(",", ""));
            }
            // Ï—a‹à­2‚Ì‰ïÝ‰ÈÚ‚Ì‰Ý•û‡Œv
            if (flag2 && foreginCurCode2.equals(tableDataModel.getTableDataItem(row, 5)) && !"0".equals(dForeginAmount)) {
                kinCrSum04 += Double.parseDouble(Util.avoidNull(dForeginAmount).replaceAll(",", ""));
            }

            // Ï—a‹à­1‚Ì‰ïÝ‰ÈÚ‚ÌŽØ•û‡Œv
            if (flag1 && foreginCurCode1.equals(tableDataModel.getTableDataItem(row, 5)) && !"0".equals(cForeginAmount)) {
                kinCrSum05 += Double.parseDouble(Util.avoidNull(cForeginAmount).replaceAll(",", ""));
            }
            // Ï—a‹à­2‚Ì‰ïÝ‰ÈÚ‚ÌŽØ•û‡Œv
            if (flag2 && foreginCurCode2.equals(tableDataModel.getTableDataItem(row, 5)) && !"0".equals(cForeginAmount)) {
                kinCrSum06 += Double.parseDouble(Util.avoidNull(cForeginAmount).replaceAll(",", ""));
            }

            // Base totals include every row, whatever its currency.
            inKinDrSUM01 += Double.parseDouble(Util.avoidNull(dBaseAmount).replaceAll(",", ""));
            inKinCrSUM02 += Double.parseDouble(Util.avoidNull(cBaseAmount).replaceAll(",", ""));

        }

        // Base totals pass isZero true, so a zero sum is still shown, scaled to baseCurDecKeta.
        dialog.ctrlDeditAmountTotal.setValue(getNumberFormat(Double.valueOf(inKinDrSUM01), baseCurDecKeta, true));
        dialog.ctrlCreditAmountTotal.setValue(getNumberFormat(Double.valueOf(inKinCrSUM02), baseCurDecKeta, true));

        // Each foreign total passes its flag as isZero: a currency that never appeared leaves its
        // control empty, and one that appeared shows its sum even when zero, scaled to the digits
        // captured for it.
        dialog.ctrlForeignCurrencyDedit1.setValue(getNumberFormat(Double.valueOf(kinDrSum03),
                                                                  foreginCurDecKeta1,
                                                                  flag1));
        dialog.ctrlForeignCurrencyDedit2.setValue(getNumberFormat(Double.valueOf(kinCrSum04),
                                                                  foreginCurDecKeta2,
                                                                  flag2));
        dialog.ctrlForeignCurrencyCredit1.setValue(getNumberFormat(Double.valueOf(kinCrSum05),
                                                                   foreginCurDecKeta1,
                                                                   flag1));
        dialog.ctrlForeignCurrencyCredit2.setValue(getNumberFormat(Double.valueOf(kinCrSum06),
                                                                   foreginCurDecKeta2,
                                                                   flag2));
    }

    /**
     * ”—Ê‚ð•\Ž¦‚·‚é
     * 
     * @param oNum
     * @param nDecKeta
     * @return ”—Ê
     */
    private String getNumberFormat(Object oNum, int nDecKeta) {

        // The value is turned into text and parsed as a double; anything that does not parse, such
        // as an empty string or text with grouping commas, returns "", and so does zero. Example:
        // "0.00" gives "", while "3.5" with 2 decimals goes to NumberFormatUtil.formatNumber(3.5,
        // 2).
        double num;

        Double dblNum = null;
        String strNum = null;

        try {
            strNum = Util.avoidNull(oNum);
            dblNum = Double.valueOf(strNum);
            num = dblNum.doubleValue();

        } catch (Exception e) {

            return "";
        }

        if (num == 0.0d) {
            return "";
        }

        return NumberFormatUtil.formatNumber(num, nDecKeta);
    }

    /**
     * @param oNum
     * @param nDecKeta
     * @param isZero
     * @return ”—Ê
     */
    private String getNumberFormat(Object oNum, int nDecKeta, boolean isZero) {

        // Parses like the two-argument form, but zero becomes "" only when isZero is false;
        // getCheckedSum passes true for base totals and each currency's flag for foreign totals.
        double num;
        Double dblNum = null;
        String strNum = null;

        try {
            strNum = Util.avoidNull(oNum);
            dblNum = Double.valueOf(strNum);
            num = dblNum.doubleValue();

        } catch (Exception e) {

            return "";
        }

        if (!isZero && num == 0.0d) {
            return "";
        }

        return NumberFormatUtil.formatNumber(num, nDecKeta);
    }

    /**
     * Loads the slip given to the constructor and makes the dialog visible only after a successful
     * response.
     */
    public void show() {
        searchDate(compCode, denDate, denNo, true);
    }

    /**
     * Only hides the dialog; the controller, its data source and the loaded rows remain, so a
     * later show() reloads and shows it again.
     */
    void disposeDialog() {
        dialog.setVisible(false);
    }

    /**
     * XV‹æ•ª
     * 
     * @param strUpdKbn
     * @return String
     */
    private String getUpDateKbn(String strUpdKbn) {
        // Maps update-division codes "1"–"4", "11" and "12" to the six words from UPDATE_KBN_CODES
        // in that order; any other code, an empty one included, is returned unchanged as display
        // text. strUpdateKbns is filled by a field initializer, so those words are looked up once,
        // when the controller is created.
        String strWord = strUpdKbn;
        if ("1".equals(strUpdKbn)) {// ³Ž
            strWord = strUpdateKbns[0];
        } else if ("2".equals(strUpdKbn)) {// ³ŽCB‰ÈÚˆá‚¢
            strWord = strUpdateKbns[1];
        } else if ("3".equals(strUpdKbn)) {// ³ŽCB•âŠ®ˆá‚¢
            strWord = strUpdateKbns[2];
        } else if ("4".equals(strUpdKbn)) {// ³ŽCB•”Œƒˆá‚¢
            strWord = strUpdateKbns[3];
        } else if ("11".equals(strUpdKbn)) {// Žå‘èÏ‚Ý–¢¿‹qOCB‰ÈÚˆá‚¢
            strWord = strUpdateKbns[4];
        } else if ("12".equals(strUpdKbn)) {// Žå‘èÏ–¢(i)OCB		
            strWord = strUpdateKbns[5];
        }
        return strWord;
    }

    /**
     * setCmpCondition
     * 
     * @return Map
     * @throws IOException
     */
    @SuppressWarnings("static-access")
    public Map<String, String> setCmpCondition() throws IOException {
        /* Å‘åŒÀÚ‘±iFLAG‚Ì‰Šú‰»ï¼ˆ‚±‚±‚¾‚¯FLAG‚ÌñÚ‚È‚ÌÅ‚Å‘‚Å’Ç‰Á‚·‚é•K—v‚ª‚ ‚é)*/
        addSendValues("FLAG", "CMP_MST");
        // Sends FLAG CMP_MST with the login user's company code to REFDialogServlet and returns
        // the result map; both the constructor and every setDataList call this, so each data load
        // repeats the request.
        addSendValues("KAI_CODE", super.getLoginUserCompanyCode());
        if (!request("REFDialogServlet")) {
            errorHandler(this.dialog);
        }

        return getResult();
    }

}
