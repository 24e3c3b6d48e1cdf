package jp.co.zaltefen.trans.account.ar.ui;

import com.klg.jclass.table.JCCellRange;
import com.klg.jclass.table.data.JCVectorDataSource;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import jp.co.zaltefen.trans.account.common.ui.AR0020AccountsPayableBalanceListDialogCtrl;
import jp.co.zaltefen.trans.account.common.ui.AR0020AccountsReceivableErasingBalanceListDialogCtrl;
import jp.co.zaltefen.trans.common.client.TAppletClientBase;
import jp.co.zaltefen.trans.common.gui.TLabelNumericField;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * Controller for the receivable erasing edit dialog. It builds the grid columns from the company
 * master settings, reorders and appends detail rows, and asks the servlet for data and currency
 * conversion.
 */
public class AR0020AccountsReceivableErasingInputEditDialogCtrl extends TAppletClientBase {

    /*
     * 编辑画面
     */
    protected AR0020AccountsReceivableErasingInputEditDialog editDialog;

    /**
     * getSpreadTitle falls back to default words while this is null, but editColmnMap reads it
     * without a null check, so it must be loaded before widths are built.
     */
    protected Map CMP_MST_MAP = null;

    /*
     * 基軸通貨コード
     */
    protected String baseCurrencyCode = "";

    /** 選択行 */
    protected int rowFlag = 0;

    /**
     * 列幅マップを作成する
     * 
     * @param widths
     * @return Map
     */
    protected Map<String, String> editColmnMap(String[] widths) {
        // widths must hold at least 45 entries (indexes 0 to 44), or this throws
        // ArrayIndexOutOfBoundsException.
        Map<String, String> map = new HashMap<String, String>();
        map.put("WIDTH_00", widths[0]);
        map.put("WIDTH_01", widths[1]);
        map.put("WIDTH_02", widths[2]);
        map.put("WIDTH_03", widths[3]);
        map.put("WIDTH_04", widths[4]);
        map.put("WIDTH_05", widths[5]);
        map.put("WIDTH_06", widths[6]);
        map.put("WIDTH_07", widths[7]);

        // 编码启动时才表示
        map.put("WIDTH_08", Util.isNullOrEmpty(CMP_MST_MAP.get("CMP_UKM_NAME")) ? "0" : widths[8]);
        map.put("WIDTH_09", Util.isNullOrEmpty(CMP_MST_MAP.get("CMP_UKM_NAME")) ? "0" : widths[9]);

        map.put("WIDTH_10", widths[10]);
        map.put("WIDTH_11", widths[11]);
        map.put("WIDTH_12", widths[12]);
        map.put("WIDTH_13", widths[13]);
        map.put("WIDTH_14", widths[14]);
        map.put("WIDTH_15", widths[15]);
        map.put("WIDTH_16", widths[16]);
        map.put("WIDTH_17", widths[17]);
        map.put("WIDTH_18", widths[18]);
        map.put("WIDTH_19", widths[19]);
        map.put("WIDTH_20", widths[20]);
        map.put("WIDTH_21", widths[21]);
        map.put("WIDTH_22", widths[22]);

        // 管理启动状态下才表示
        map.put("WIDTH_23", Util.isNullOrEmpty(CMP_MST_MAP.get("KNR_NAME_1")) ? "0" : widths[23]);
        // Each management name controls a pair of columns. For example, a blank KNR_NAME_2 zeroes
        // both WIDTH_25 and WIDTH_26.
        map.put("WIDTH_24", Util.isNullOrEmpty(CMP_MST_MAP.get("KNR_NAME_1")) ? "0" : widths[24]);
        map.put("WIDTH_25", Util.isNullOrEmpty(CMP_MST_MAP.get("KNR_NAME_2")) ? "0" : widths[25]);
        map.put("WIDTH_26", Util.isNullOrEmpty(CMP_MST_MAP.get("KNR_NAME_2")) ? "0" : widths[26]);
        map.put("WIDTH_27", Util.isNullOrEmpty(CMP_MST_MAP.get("KNR_NAME_3")) ? "0" : widths[27]);
        map.put("WIDTH_28", Util.isNullOrEmpty(CMP_MST_MAP.get("KNR_NAME_3")) ? "0" : widths[28]);
        map.put("WIDTH_29", Util.isNullOrEmpty(CMP_MST_MAP.get("KNR_NAME_4")) ? "0" : widths[29]);
        map.put("WIDTH_30", Util.isNullOrEmpty(CMP_MST_MAP.get("KNR_NAME_4")) ? "0" : widths[30]);
        map.put("WIDTH_31", Util.isNullOrEmpty(CMP_MST_MAP.get("KNR_NAME_5")) ? "0" : widths[31]);
        map.put("WIDTH_32", Util.isNullOrEmpty(CMP_MST_MAP.get("KNR_NAME_5")) ? "0" : widths[32]);
        map.put("WIDTH_33", Util.isNullOrEmpty(CMP_MST_MAP.get("KNR_NAME_6")) ? "0" : widths[33]);
        map.put("WIDTH_34", Util.isNullOrEmpty(CMP_MST_MAP.get("KNR_NAME_6")) ? "0" : widths[34]);

        // 按序号启动状态下才表示
        map.put("WIDTH_35", Util.isNullOrEmpty(CMP_MST_MAP.get("CMP_HM_NAME_1")) ? "0" : widths[35]);
        map.put("WIDTH_36", Util.isNullOrEmpty(CMP_MST_MAP.get("CMP_HM_NAME_2")) ? "0" : widths[36]);
        map.put("WIDTH_37", Util.isNullOrEmpty(CMP_MST_MAP.get("CMP_HM_NAME_3")) ? "0" : widths[37]);
        map.put("WIDTH_38", widths[38]);
        map.put("WIDTH_39", widths[39]);
        map.put("WIDTH_40", widths[40]);
        map.put("WIDTH_41", widths[41]);
        // The key numbers jump here: widths[42] to widths[44] are stored under WIDTH_44 to
        // WIDTH_46, so no WIDTH_42 or WIDTH_43 key exists. Lookups must use these exact keys.
        map.put("WIDTH_44", widths[42]);
        map.put("WIDTH_45", widths[43]);
        map.put("WIDTH_46", widths[44]);
        return map;
    }

    public String[] getSpreadTitle() {

        // Returns one title per grid column, 45 in all, indexed the same way as the row vectors.
        String[] strArySpreadTitle = new String[45];
        strArySpreadTitle[0] = getWord("C00570");
        strArySpreadTitle[1] = getWord("C01052");
        strArySpreadTitle[2] = getWord("C00698");
        strArySpreadTitle[3] = getWord("C00467");
        // Odd index holds the name and the even index before it holds name + C00174. The name is
        // set first because the code title is built from it. Once the map is loaded, its value is
        // used even when blank, with no fallback word.
        strArySpreadTitle[5] = CMP_MST_MAP == null ? getWord("C00077") : Util.avoidNull(CMP_MST_MAP.get("CMP_KMK_NAME"));
        strArySpreadTitle[4] = strArySpreadTitle[5] + getWord("C00174");
        strArySpreadTitle[7] = CMP_MST_MAP == null ? getWord("C00487") : Util.avoidNull(CMP_MST_MAP.get("CMP_HKM_NAME"));
        strArySpreadTitle[6] = strArySpreadTitle[7] + getWord("C00174");
        strArySpreadTitle[9] = CMP_MST_MAP == null ? getWord("C00024") : Util.avoidNull(CMP_MST_MAP.get("CMP_UKM_NAME"));
        strArySpreadTitle[8] = strArySpreadTitle[9] + getWord("C00174");
        strArySpreadTitle[10] = getWord("C00312");
        strArySpreadTitle[11] = getWord("C00573");
        strArySpreadTitle[12] = getWord("C00774");
        strArySpreadTitle[13] = getWord("C01554");
        strArySpreadTitle[14] = getWord("C00123");

        strArySpreadTitle[15] = getWord("C00665");
        StringBuffer sbTitle16 = new StringBuffer();
        sbTitle16.append(getWord("C00371"));
        sbTitle16.append(getWord("C00556"));
        strArySpreadTitle[16] = sbTitle16.toString();

        StringBuffer sbTitle17 = new StringBuffer();
        sbTitle17.append(getWord("C00080"));
        sbTitle17.append(getWord("C00123"));
        sbTitle17.append("(");
        sbTitle17.append(getWord("C00045"));
        sbTitle17.append(")");
        strArySpreadTitle[17] = sbTitle17.toString();
        StringBuffer sbTitle18 = new StringBuffer();
        sbTitle18.append(getWord("C00080"));
        sbTitle18.append(getWord("C00123"));

        strArySpreadTitle[18] = sbTitle18.toString();

        strArySpreadTitle[19] = getWord("C00674");

        StringBuffer sbTitle20 = new StringBuffer();
        sbTitle20.append(getWord("C00068"));
        sbTitle20.append(getWord("C00123"));
        sbTitle20.append("(");
        sbTitle20.append(getWord("C00045"));
        sbTitle20.append(")");
        strArySpreadTitle[20] = sbTitle20.toString();
        StringBuffer sbTitle21 = new StringBuffer();
        sbTitle21.append(getWord("C00068"));
        sbTitle21.append(getWord("C00123"));

        strArySpreadTitle[21] = sbTitle21.toString();
        strArySpreadTitle[22] = getWord("C01560");
        strArySpreadTitle[23] = getWord("C00119");
        strArySpreadTitle[24] = getWord("C00786");
        strArySpreadTitle[25] = getWord("C00408");
        strArySpreadTitle[26] = getWord("C00697");
        strArySpreadTitle[27] = getWord("C00246");

        String str = "";

        // Without company settings, the management titles default to C00094 followed by its
        // number, 1 to 6.
        str = getWord("C00094") + "1";
        strArySpreadTitle[29] = CMP_MST_MAP == null ? str : Util.avoidNull(CMP_MST_MAP.get("KNR_NAME_1"));
        strArySpreadTitle[28] = strArySpreadTitle[29] + getWord("C00174");

        str = getWord("C00094") + "2";
        strArySpreadTitle[31] = CMP_MST_MAP == null ? str : Util.avoidNull(CMP_MST_MAP.get("KNR_NAME_2"));
        strArySpreadTitle[30] = strArySpreadTitle[31] + getWord("C00174");
        str = getWord("C00094") + "3";
        strArySpreadTitle[33] = CMP_MST_MAP == null ? str : Util.avoidNull(CMP_MST_MAP.get("KNR_NAME_3"));
        strArySpreadTitle[32] = strArySpreadTitle[33] + getWord("C00174");
        str = getWord("C00094") + "4";
        strArySpreadTitle[35] = CMP_MST_MAP == null ? str : Util.avoidNull(CMP_MST_MAP.get("KNR_NAME_4"));
        strArySpreadTitle[34] = strArySpreadTitle[35] + getWord("C00174");
        str = getWord("C00094") + "5";
        strArySpreadTitle[37] = CMP_MST_MAP == null ? str : Util.avoidNull(CMP_MST_MAP.get("KNR_NAME_5"));
        strArySpreadTitle[36] = strArySpreadTitle[37] + getWord("C00174");
        str = getWord("C00094") + "6";
        strArySpreadTitle[39] = CMP_MST_MAP == null ? str : Util.avoidNull(CMP_MST_MAP.get("KNR_NAME_6"));
        strArySpreadTitle[38] = strArySpreadTitle[39] + getWord("C00174");
        strArySpreadTitle[40] = getWord("C00431");
        strArySpreadTitle[41] = CMP_MST_MAP == null ? getWord("C01291") : Util.avoidNull(CMP_MST_MAP.get("CMP_HM_NAME_1"));
        strArySpreadTitle[42] = CMP_MST_MAP == null ? getWord("C01292") : Util.avoidNull(CMP_MST_MAP.get("CMP_HM_NAME_2"));
        strArySpreadTitle[43] = CMP_MST_MAP == null ? getWord("C01293") : Util.avoidNull(CMP_MST_MAP.get("CMP_HM_NAME_3"));

        strArySpreadTitle[44] = getWord("C00574");

        return strArySpreadTitle;
    }

    /**
     * @param obj
     * @return String
     */
    protected String convertBlankStringToZero(Object obj) {

        // Both null and "" become "0". Any other text is returned unchanged, and whitespace is not
        // trimmed.
        if ("".equals(Util.avoidNull(obj))) {
            return "0";
        }
        return Util.avoidNull(obj);
    }

    /**
     * Returns the base-currency amount computed by the servlet. On any failure the error is shown
     * and "" is returned, not the input amount.
     */
    protected String convertForeign(String money, double rate, String date, String curCode, String kaiCode) {
        String baseMoney = "";

        // No request is sent for an empty rate or the base currency. The amount comes back exactly
        // as passed in.
        if (Util.isNullOrEmpty(rate) || baseCurrencyCode.equals(curCode)) {
            // 基軸通貨を入力しようとしているときは、外貨換算する必要がないので何もしない
            return money;
        }

        try {

            addSendValues("flag", "convertForeign");
            addSendValues("kaiCode", kaiCode);
            addSendValues("slipDate", date);
            addSendValues("baseCurCode", baseCurrencyCode);
            // The parameter names are sent as written, so renaming one changes what the servlet
            // receives.
            addSendValues("foreginCurCode", curCode);
            addSendValues("money", String.valueOf(money));
            addSendValues("rate", String.valueOf(rate));
            request("AR0020AccountsReceivableErasingInputEditDialogServlet");

            Map<String, String> map = getResult();
            baseMoney = Util.avoidNull(map.get("baseMoney"));

        } catch (Exception e) {
            errorHandler(editDialog, e, "E00009");
        }
        return baseMoney;
    }

    /**
     * 画面設定の取得
     * 
     * @return Map
     */
    protected Map getDeta() {
        // The "init" request is keyed by login company, user and program id AR0020.
        addSendValues("flag", "init");
        addSendValues("kaiCode", getLoginUserCompanyCode());
        addSendValues("usrId", getLoginUserID());
        addSendValues("prgId", "AR0020");

        try {
            request("AR0020AccountsReceivableErasingInputEditDialogServlet");
        } catch (IOException e) {
            errorHandler(editDialog, e, "E00009");
        }

        Map<String, String> map = getResult();

        return map;
    }

    /**
     * Returns true at once when the appropriate company equals the login company. Otherwise only
     * an existFlag of exactly "0" gives false. A missing flag counts as true.
     */
    protected boolean isAppropriateCompanyReplace() {
        String kaiCode = super.getLoginUserCompanyCode();
        String appropriateKaiCode = Util.avoidNull(editDialog.ctrlAppropriateCompany.getValue());
        if (kaiCode.equals(appropriateKaiCode)) {
            return true;
        }
        addSendValues("flag", "isAppropriateCompanyReplace");
        addSendValues("kaiCode", super.getLoginUserCompanyCode());
        addSendValues("appropriateKaiCode", appropriateKaiCode);
        try {
            request("AR0020AccountsReceivableErasingInputEditDialogServlet");
        } catch (IOException e) {
            errorHandler(editDialog, e, "E00009");
        }

        Map<String, String> map = getResult();
        if ("0".equals(map.get("existFlag"))) {
            return false;
        }

        return true;
    }

    /**
     * 値が変更されているかを返す
     * 
     * @param tfield
     * @param numberFormat
     * @return 変更されている場合、true
     */
    protected boolean isValueChanged(TLabelNumericField tfield, String numberFormat) {

        // Blank old or new text is compared as 0. Non-numeric text throws NumberFormatException.
        String oldText = tfield.getField().getOldText();
        BigDecimal oldValue = new BigDecimal(obj2Str(oldText, "0"));

        String text = tfield.getField().getText();
        BigDecimal newValue = new BigDecimal(obj2Str(text, "0"));

        // The field is reformatted even when the value is unchanged.
        tfield.setValue(getFormattedNumber(newValue, numberFormat));

        // compareTo ignores scale, so "1.0" and "1.00" count as unchanged.
        if (newValue.compareTo(oldValue) != 0) {
            return true;
        } else {
            return false;
        }
    }

    /*
     * 「上」ボタン 押下
     */
    public void btnUpActionPerformed() {
        // Only the start row of the first selected range is moved. With no selection this throws
        // ArrayIndexOutOfBoundsException.
        JCCellRange jcCell = (JCCellRange) this.editDialog.ssJournal.getSelectedCells().toArray()[0];
        int startRow = jcCell.start_row;

        if (startRow == 0) {
            return;
        }

        Vector<Vector> cells = this.editDialog.getDs().getCells();

        // Both rows are read before either set, so the swap loses neither.
        @SuppressWarnings("unchecked")
        Vector<String> currentRow1 = (Vector) this.editDialog.getDs().getCells().get(startRow - 1);
        @SuppressWarnings("unchecked")
        Vector<String> currentRow2 = (Vector) this.editDialog.getDs().getCells().get(startRow);

        cells.set(startRow, currentRow1);
        cells.set(startRow - 1, currentRow2);

        // rowFlag follows the moved row to its new index.
        rowFlag = startRow - 1;

        this.editDialog.ssJournal.setRowSelection(startRow - 1, startRow - 1);
        this.editDialog.ssJournal.setCurrentCell(startRow - 1, 0);

        // Moving row 1 lands on row 0, so Up is disabled. Down is always valid after moving up.
        if (startRow == 1) {
            this.editDialog.btnUp.setEnabled(false);
        }
        this.editDialog.btnDown.setEnabled(true);

    }

    /*
     * 「下」ボタン 押下
     */
    public void btnDownPerformed() {
        JCCellRange jcCell = (JCCellRange) this.editDialog.ssJournal.getSelectedCells().toArray()[0];
        int startRow = jcCell.start_row;
        JCVectorDataSource model = (JCVectorDataSource) this.editDialog.ssJournal.getDataSource();
        // The last row cannot move down.
        if (startRow == model.getNumRows() - 1) {
            return;
        }

        Vector<Vector> cells = this.editDialog.getDs().getCells();

        @SuppressWarnings("unchecked")
        Vector<String> currentRow1 = (Vector) this.editDialog.getDs().getCells().get(startRow + 1);
        @SuppressWarnings("unchecked")
        Vector<String> currentRow2 = (Vector) this.editDialog.getDs().getCells().get(startRow);

        cells.set(startRow, currentRow1);
        cells.set(startRow + 1, currentRow2);

        rowFlag = startRow + 1;

        this.editDialog.ssJournal.setRowSelection(startRow + 1, startRow + 1);
        this.editDialog.ssJournal.setCurrentCell(startRow + 1, 0);

        // With 5 rows, moving row 3 down lands on row 4, the last row, so Down is disabled.
        if (startRow == this.editDialog.ssJournal.getNumRows() - 2) {
            this.editDialog.btnDown.setEnabled(false);
        }
        this.editDialog.btnUp.setEnabled(true);
    }

    /*
     * 「売掛残額」ボタン 押下
     */
    public void btnAccountsReceivableBalance() {
        try {
            String denNo = Util.avoidNull(this.editDialog.ctrlSlipNumber.getValue());

            // The list dialog is given the slip number, customer and current rows. It is shown
            // before isSettle is read.
            AR0020AccountsReceivableErasingBalanceListDialogCtrl ctrl = new AR0020AccountsReceivableErasingBalanceListDialogCtrl(this.editDialog,
                                                                                                                                  denNo,
                                                                                                                                  "AR0020");
            ctrl.setCollectionCustomer(this.editDialog.ctrlCustomerCode.getValue());
            ctrl.setSlipDataSource(this.editDialog.getDs());
            ctrl.show();

            if (ctrl.isSettle()) {
                // 選択した範囲の売掛残額情報を表示
                List data = ctrl.getSelectCellList();
                // Each chosen balance row is appended after the existing rows, in selection order,
                // and the grid is reset after every append.
                for (int i = 0; i < data.size(); i++) {
                    Vector<Vector> cells = this.editDialog.getDs().getCells();
                    Vector<String> row = getAccountsReceivableErasingData((String[]) data.get(i));

                    // 既存明細情報に、この新たな伝票データを追加
                    if (cells != null) {
                        // 既存明細が存在する場合、この既存明細に追加
                        cells.add(cells.size(), row);
                    } else {
                        // 既存明細が無い場合、新たに作成して追加
                        cells = new Vector<Vector>();
                        cells.add(0, row);
                    }
                    this.editDialog.setJournalDataList(cells);
                }
            }
            // Totals are recalculated even when the list was closed without settling.
            calculateSumKin();

        } catch (Exception e) {
            // Any failure, including in the row conversion, is reported as E00009 and leaves the
            // rows appended so far.
            errorHandler(this.editDialog, e, "E00009");

        }
    }

    /*
     * 「買掛残額」ボタン 押下
     */
    public void btnAccountsPayableBalance() {
        try {
            String denNo = Util.avoidNull(this.editDialog.ctrlSlipNumber.getValue());

            // Unlike the receivable list, this dialog is not given the current slip rows.
            AR0020AccountsPayableBalanceListDialogCtrl ctrl = new AR0020AccountsPayableBalanceListDialogCtrl(this.editDialog,
                                                                                                              denNo,
                                                                                                              "AR0020");
            ctrl.setCollectionCustomer(Util.avoidNull(this.editDialog.ctrlCustomerCode.getField().getValue()));
            ctrl.show();

            if (ctrl.isSettle()) {
                // Payable rows are appended at the end the same way as receivable rows.
                List data = ctrl.getSelectCellList();
                for (int i = 0; i < data.size(); i++) {
                    Vector<Vector> cells = this.editDialog.getDs().getCells();
                    Vector<String> row = getAccountsPayableData((String[]) data.get(i));

                    if (cells != null) {
                        cells.add(cells.size(), row);
                    } else {
                        cells = new Vector<Vector>();
                        cells.add(0, row);
                    }
                    this.editDialog.setJournalDataList(cells);
                }
            }
            calculateSumKin();

        } catch (Exception e) {
            errorHandler(this.editDialog, e, "E00009");

        }

    }
}
