/*
 * Drives a month-by-office list of clearance settlements: it sends flag-selected requests to one
 * servlet and shows the rows with a checkbox column in front. Checked rows become delimited
 * condition strings for settle, cancel and print, and drilldown opens a detail dialog for the
 * current row. searchDate is taken in reflesh and sent with every settle or cancel row. Each
 * update is followed by reflesh, which rebuilds the list and renews that stamp. Button enablement
 * follows the checked rows through setBtnDefault and lockBtn. objectYears keeps the year-month
 * seen on focus gain so that a change found on focus loss clears the list.
 */
package jp.co.zaltefen.trans.agency.hb.ui;

import com.klg.jclass.table.TableDataModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 通関締一覧 制御クラス
 */
public class HB0080ClearanceSettleListPanelCtrl extends TPanelCtrlBase {

    /** プログラムID */
    private static final String PROGRAM_ID = "HB0080";

    /** 対象のサーブレット */
    private static final String TRAGET_SERVLET = "HB0080ClearanceSettleServlet";

    /** CommonSearch用サーブレット */
    private static final String SEARCH_SERVLET = "REF0000CommonSearchServlet";

    /** 空 */
    private static final String EMPTY = "";

    /**
     * 一覧の列（0はチェックボックス、1以降はサーバの行の項目順）
     */
    private static final int COL_SHIP_CODE = 1;
    /**
     * Column numbers count the leading checkbox column, so server item n sits in column n + 1. For
     * example, COL_TRI_CODE 2 is the second item of a server row.
     */
    private static final int COL_TRI_CODE = 2;
    private static final int COL_VESSEL_NAMES = 4;
    private static final int COL_VOYAGE = 5;
    private static final int COL_PP_NAME = 6;
    private static final int COL_ALL_DATE = 9;
    private static final int COL_SAI_DATE = 10;
    private static final int COL_ADJ_AMOUNT = 14;
    private static final int COL_AD_DATE = 15;
    private static final int COL_CASH_DATE = 16;
    private static final int COL_SEI_NO = 17;
    private static final int COL_AD_DEN_NO = 18;
    private static final int COL_COMP_KBN = 20;
    private static final int COL_HDH_DATE = 24;

    /** パネル */
    private HB0080ClearanceSettleListPanel panel;

    /** 対象年月 */
    private String objectYears;

    /** 検索した時刻（排他チェック用） */
    private Date searchDate;

    /**
     * コンストラクタ
     */
    public HB0080ClearanceSettleListPanelCtrl() {
        // The panel is created first because getOfficeInfo and lockBtn both use it. The empty list
        // is set before lockBtn because lockBtn reads the table's row count.
        try {
            panel = new HB0080ClearanceSettleListPanel(this);
            // ログインユーザの拠点を初期表示する
            getOfficeInfo();
            panel.setDataList(new Vector<Vector>());
            lockBtn(false);
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00010");
        }
    }

    /**
     * @see jp.co.zaltefen.trans.common.client.TPanelCtrlBase#getPanel()
     */
    public TPanelBusiness getPanel() {
        return panel;
    }

    /**
     * 拠点情報
     */
    void getOfficeInfo() {
        // Sends the company and user with flag officeInfo. Item 0 of the first result row becomes
        // the office code and item 1 its name.
        try {
            addSendValues("KaiCode", getLoginUserCompanyCode());
            addSendValues("UscCode", getLoginUserID());
            addSendValues("flag", "officeInfo");

            // A failed request is reported and the office fields stay as they were.
            if (!request(TRAGET_SERVLET)) {
                errorHandler(panel);
                return;
            }
            List list = getResultList();
            // With no result rows the office field stays empty.
            if (list.size() == 0) {
                return;
            }
            List listOne = (List) list.get(0);
            panel.ctrlOffice.setValue(Util.avoidNull(listOne.get(0)));
            panel.ctrlOffice.setNoticeValue(Util.avoidNull(listOne.get(1)));
        } catch (IOException e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

    /**
     * 検索
     */
    void search() {
        // Both the year-month and the office are required. Each check shows its message, returns
        // focus to the field and stops before any request.
        if (panel.dtObjectYearsShip.getValue() == null) {
            super.showMessage(panel, "W00034", new Object[] { "C00348" });
            panel.dtObjectYearsShip.requestTextFocus();
            return;
        }
        if (Util.isNullOrEmpty(panel.ctrlOffice.getValue())) {
            super.showMessage(panel, "I00002", new Object[] { "C00580" });
            panel.ctrlOffice.requestTextFocus();
            return;
        }
        try {
            // The list is replaced first, so the no-data message appears over an empty table.
            reflesh();

            if (panel.ssJournal.getDataSource().getNumRows() == 0) {
                super.showMessage(panel, "W00100");
            }
        } catch (IOException e) {
            // After an I/O error, settle, cancel and print are disabled.
            lockBtn(false);
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

    /**
     * 一覧を再作成する
     * 
     * @throws IOException
     */
    private void reflesh() throws IOException {
        // Any day of the chosen month is sent as that month's first day. upKbn is "0" only when
        // the exclude-settled box is checked, and empty otherwise.
        Date objYear = panel.dtObjectYearsShip.getValue();
        // 対象年月の1日
        Date objectDate = DateUtil.getDate(DateUtil.getYear(objYear), DateUtil.getMonth(objYear), 1);
        // 精算済を除く場合は"0"（未精算のみ）
        String upKbn = panel.chkSettleFinishException.isSelected() ? "0" : EMPTY;

        // Search conditions for flag find. An empty ship company or office is sent as an empty
        // string.
        addSendValues("flag", "find");
        addSendValues("KaiCode", getLoginUserCompanyCode());
        addSendValues("ObjectDate", DateUtil.toYMDString(objectDate));
        addSendValues("ShipCompany", Util.avoidNull(panel.ctrlShipCompany.getValue()));
        addSendValues("OfficeCode", Util.avoidNull(panel.ctrlOffice.getValue()));
        addSendValues("UpKbn", upKbn);

        // The stamp is taken just before the request, so it is not later than the data read.
        // settle and cancel send it with each row.
        searchDate = Util.getCurrentDate();
        if (!request(TRAGET_SERVLET)) {
            errorHandler(panel);
        }

        // Each server row becomes a Vector that starts with an unchecked Boolean for the checkbox
        // column, followed by the server items in order.
        Vector<Vector> cells = new Vector<Vector>();
        Iterator recordIte = getResultList().iterator();
        while (recordIte.hasNext()) {
            Iterator dataIte = ((List) recordIte.next()).iterator();
            Vector<Object> colum = new Vector<Object>();
            // チェックボックス
            colum.add(new Boolean(false));
            while (dataIte.hasNext()) {
                colum.add(dataIte.next());
            }
            cells.add(colum);
        }
        // After every rebuild, settle, cancel and print stay disabled until a row is checked.
        // Drilldown is enabled only when rows exist.
        panel.setDataList(cells);
        lockBtn(false);
    }

    /**
     * ボタンのロック処理
     * 
     * @param boo true：使用可 false：使用不可
     */
    private void lockBtn(boolean boo) {
        // Only the first three buttons follow boo. Drilldown depends on the row count alone.
        panel.btnSettle.setEnabled(boo);
        panel.btnSettleCancel.setEnabled(boo);
        panel.btnPrint.setEnabled(boo);
        panel.btnDrilldown.setEnabled(panel.ssJournal.getDataSource().getNumRows() != 0);
    }

    /**
     * チェックされている行
     * 
     * @return 行番号のリスト
     */
    private List<Integer> getCheckedRows() {
        // Reads the checkbox component in column 0 of each row and returns the checked row indexes
        // in ascending order.
        List<Integer> rows = new ArrayList<Integer>();
        TableDataModel model = panel.ssJournal.getDataSource();
        for (int row = 0; row < model.getNumRows(); row++) {
            if (((TCheckBox) panel.ssJournal.getComponent(row, 0)).isSelected()) {
                rows.add(row);
            }
        }
        return rows;
    }

    /**
     * ボタンのデフォルト値セット
     */
    void setBtnDefault() {
        // Any checked row enables settle, cancel and print together, whether that row is settled
        // or not. updateSettle and updateCancel pick out the rows they act on.
        lockBtn(!getCheckedRows().isEmpty());
    }

    /**
     * 一覧の行を選択した時
     */
    void ctrlDrillDown() {
        panel.btnDrilldown.setEnabled(panel.ssJournal.getDataSource().getNumRows() != 0);
    }

    /**
     * 一覧の値（nullは空文字）
     */
    private String item(TableDataModel model, int row, int column) {
        // A null cell becomes "", so callers can compare and append without null checks.
        return Util.avoidNull(model.getTableDataItem(row, column));
    }

    /**
     * 締処理（未精算のチェック行を精算する）
     */
    void updateSettle() {
        // Returns at once while the button is disabled, that is while no row is checked.
        if (!panel.btnSettle.isEnabled()) {
            return;
        }
        TableDataModel model = panel.ssJournal.getDataSource();
        // Every record of this request carries the same stamp, formatted from the last search
        // time.
        String stamp = DateUtil.toYMDHMSString(searchDate);
        StringBuilder condition = new StringBuilder();
        for (int row : getCheckedRows()) {
            // Only rows whose completion flag is "0" are settled. Other checked rows are skipped.
            if (!"0".equals(item(model, row, COL_COMP_KBN))) {
                continue;
            }
            // 0:取引発生日 2:船コード 5:精算額 6:確定日 7:入金日 8:請求回数 9:検索時刻 11:取引先コード
            String[] fields = new String[12];
            // Twelve positions default to empty. Positions 1, 3, 4 and 10 are never filled here.
            Arrays.fill(fields, EMPTY);
            fields[0] = item(model, row, COL_HDH_DATE);
            fields[2] = item(model, row, COL_SHIP_CODE);
            // Commas are removed from the amount, so "1,234" is sent as "1234" and does not split
            // the comma-separated record.
            fields[5] = item(model, row, COL_ADJ_AMOUNT).replace(",", EMPTY);
            fields[6] = item(model, row, COL_AD_DATE);
            fields[7] = item(model, row, COL_CASH_DATE);
            fields[8] = item(model, row, COL_SEI_NO);
            fields[9] = stamp;
            fields[11] = item(model, row, COL_TRI_CODE);
            // Fields are joined with commas and no leading comma, so each record holds 11 commas.
            // Records are separated by a line feed.
            for (int i = 0; i < fields.length; i++) {
                condition.append(i == 0 ? EMPTY : ",").append(fields[i]);
            }
            condition.append("\n");
        }
        // When no checked row is unsettled the condition is empty, and update sends nothing.
        update("settle", condition.toString());
    }

    /**
     * 取消処理（精算済のチェック行の精算を取り消す）
     */
    void updateCancel() {
        if (!panel.btnSettleCancel.isEnabled()) {
            return;
        }
        TableDataModel model = panel.ssJournal.getDataSource();
        String stamp = DateUtil.toYMDHMSString(searchDate);
        StringBuilder condition = new StringBuilder();
        for (int row : getCheckedRows()) {
            // The opposite filter to updateSettle: every checked row whose flag is not "0" is
            // cancelled, including rows with an empty flag.
            if ("0".equals(item(model, row, COL_COMP_KBN))) {
                continue;
            }
            // 0:船コード 1:精算番号 2:検索時刻
            condition.append(item(model, row, COL_SHIP_CODE)).append("\r");
            // Fields are separated by carriage returns and each record ends with a line feed. A
            // ship code, slip number and stamp are sent as code\rslip\rstamp\n, a format unlike
            // settle's commas.
            condition.append(item(model, row, COL_AD_DEN_NO)).append("\r");
            condition.append(stamp).append("\n");
        }
        update("cancel", condition.toString());
    }

    /**
     * 精算・取消の更新
     * 
     * @param chargeflag settle:精算 cancel:取消
     * @param condition 行ごとの更新条件
     */
    private void update(String chargeflag, String condition) {
        // 対象行がない場合は送らない
        if (EMPTY.equals(condition)) {
            return;
        }
        try {
            // The request carries chargeflag settle or cancel, together with the program and user
            // IDs.
            addSendValues("flag", "update");
            addSendValues("chargeflag", chargeflag);
            addSendValues("KaiCode", getLoginUserCompanyCode());
            addSendValues("Condition", condition);
            addSendValues("PrgId", PROGRAM_ID);
            addSendValues("UsrId", getLoginUserID());

            if (!request(TRAGET_SERVLET)) {
                errorHandler(panel);
            }
            // Rebuilding the list also renews searchDate and resets the buttons. A later settle or
            // cancel therefore carries the new stamp.
            reflesh();
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

    /**
     * 印刷（チェック行の精算番号を出力する）
     */
    void print() {
        if (!panel.btnPrint.isEnabled()) {
            return;
        }
        TableDataModel model = panel.ssJournal.getDataSource();
        StringBuilder condition = new StringBuilder();
        for (int row : getCheckedRows()) {
            // Only checked rows with a slip number are printed. Each number is followed by a
            // comma, so A and B give "A,B,".
            String adDenNo = item(model, row, COL_AD_DEN_NO);
            if (!EMPTY.equals(adDenNo)) {
                condition.append(adDenNo).append(",");
            }
        }
        // With nothing to print the method returns before the confirmation is shown.
        if (condition.length() == 0) {
            return;
        }
        if (!showConfirmMessage(panel.getParentFrame(), "Q00011")) {
            return;
        }
        try {
            // The print request goes through download with its own map, not through addSendValues.
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("flag", "print");
            map.put("KaiCode", getLoginUserCompanyCode());
            map.put("Condition", condition.toString());
            download(panel, TRAGET_SERVLET, map);
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

    /**
     * 詳細（選択行の明細を表示する）
     */
    void drilldown() {
        try {
            // A current row outside the table, including -1 when no row is current, opens nothing.
            int row = panel.ssJournal.getCurrentRow();
            TableDataModel model = panel.ssJournal.getDataSource();
            if (row < 0 || row >= model.getNumRows()) {
                return;
            }
            HB0080ClearanceSettleDetailDialogCtrl dialog = new HB0080ClearanceSettleDetailDialogCtrl(panel.getParentFrame());

            Map<String, Object> map = new HashMap<String, Object>();
            // Month and office come from the current search fields, and ship details come from the
            // current row.
            map.put("ObjectDate", DateUtil.toYMDString(panel.dtObjectYearsShip.getValue()));
            map.put("OfficeCode", panel.ctrlOffice.getValue());
            map.put("OfficeName", panel.ctrlOffice.getNoticeValue());
            map.put("ShipCode", item(model, row, COL_SHIP_CODE));
            map.put("VesselName", item(model, row, COL_VESSEL_NAMES));
            map.put("Voyage", item(model, row, COL_VOYAGE));
            map.put("PpName", item(model, row, COL_PP_NAME));
            map.put("AllDate", item(model, row, COL_ALL_DATE));
            map.put("SaiDate", item(model, row, COL_SAI_DATE));
            dialog.setHeadValues(map);
            // The dialog's detail rows are keyed by the row's slip number and ship code.
            dialog.setDetailValues(item(model, row, COL_AD_DEN_NO), item(model, row, COL_SHIP_CODE));
            dialog.show();
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

    /**
     * 対象年月フォーカス取得
     */
    void objectYearsEnterFocus() {
        // An empty field leaves objectYears as it was, so the comparison on focus loss uses the
        // last year-month seen.
        Date objYear = panel.dtObjectYearsShip.getValue();
        if (objYear == null) {
            return;
        }
        // Year and month are concatenated as a string only for the equality test in
        // objectYearslostFocus.
        objectYears = DateUtil.getYear(objYear) + "" + DateUtil.getMonth(objYear);
    }

    /**
     * 対象年月フォーカス外し（年月が変わったら一覧をクリアする）
     */
    void objectYearslostFocus() {
        Date objYear = panel.dtObjectYearsShip.getValue();
        // The list is cleared and the buttons locked when the field is empty or its year-month
        // differs from the one saved on focus gain.
        if (objYear == null || !(DateUtil.getYear(objYear) + "" + DateUtil.getMonth(objYear)).equals(objectYears)) {
            panel.setDataList(new Vector<Vector>());
            lockBtn(false);
        }
    }

    /**
     * フィールドEnter時
     * 
     * @param bfield
     */
    void enterFocus(TButtonField bfield) {
        bfield.getField().selectAll();
    }

    /**
     * フォーカスを外した時の処理 (コード→名称)
     * 
     * @param bfield フィールド
     * @param bfieldName ctrlOffice:拠点 shipCompany:船積先
     * @return true:成功 false:失敗
     */
    boolean lostFocus(TButtonField bfield, String bfieldName) {
        // A blank code clears the name and counts as valid, with no request sent.
        try {
            String code = bfield.getValue();
            if (Util.isNullOrEmpty(code)) {
                bfield.setNoticeValue(EMPTY);
                return true;
            }
            String kaiCode = getLoginUserCompanyCode();
            List<String> lstCondition = new ArrayList<String>();
            // The office lookup sends five conditions, with the user ID second. The ship lookup
            // sends seven, with "0" in the sixth place.
            if ("ctrlOffice".equals(bfieldName)) {
                lstCondition.add(kaiCode);
                lstCondition.add(getLoginUserID());
                lstCondition.add(code);
                lstCondition.add(EMPTY);
                lstCondition.add(EMPTY);
                addSendValues("daoName", "CommonSearchDao_getNameByOfficeMlti");
            } else {
                lstCondition.add(kaiCode);
                lstCondition.add(code);
                lstCondition.add(EMPTY);
                lstCondition.add(EMPTY);
                lstCondition.add(EMPTY);
                lstCondition.add("0");
                lstCondition.add(EMPTY);
                addSendValues("daoName", "CommonSearchDao_getNameByShipMother");
            }
            addSendList(lstCondition);
            addSendValues("titleName", EMPTY);
            addSendValues("lostFocus", "1");

            // A failed request is reported but still returns true.
            if (!request(SEARCH_SERVLET)) {
                errorHandler(panel);
                return true;
            }
            List list = getResultList();
            // Item 1 of the first result row is the name shown beside the code.
            if (list.size() > 0) {
                bfield.setNoticeValue((String) ((List) list.get(0)).get(1));
                return true;
            }
            // When the code is not found, the name and the field's old text are cleared and focus
            // returns to the field. The method then returns false.
            bfield.setNoticeValue(EMPTY);
            super.showMessage(panel, "W00081", code);
            bfield.clearOldText();
            bfield.requestTextFocus();
            return false;
        } catch (IOException e) {
            // An I/O error is reported and treated as valid.
            errorHandler(panel.getParentFrame(), e, "E00009");
            return true;
        }
    }

    /**
     * 検索ダイアログ
     * 
     * @param bfield フィールド
     * @param buttonName office:拠点 shipCompany:船積先
     */
    void searchDialog(TButtonField bfield, String buttonName) {
        try {
            // A null code is sent as "". The dialog conditions match the ones lostFocus sends for
            // the same field.
            String code = Util.avoidNull(bfield.getValue());
            String kaiCode = getLoginUserCompanyCode();
            REF0000DisplayDialogCtrl dialog;
            if ("office".equals(buttonName)) {
                dialog = new REF0000DisplayDialogCtrl(panel.getParentFrame(), "C01716",
                    "CommonSearchDao_getNameByOfficeMlti", new String[] { "C00580", "C00210", "C00582" },
                    new String[] { kaiCode, getLoginUserID(), code, EMPTY, EMPTY },
                    new boolean[] { true, false, true, true, true });
            } else {
                dialog = new REF0000DisplayDialogCtrl(panel.getParentFrame(), "C01722",
                    "CommonSearchDao_getNameByShipMother", new String[] { "C00786", "C00787", "C00836" },
                    new String[] { kaiCode, code, EMPTY, EMPTY, EMPTY, "0", EMPTY },
                    new boolean[] { true, true, true, true, false, false, false });
            }
            dialog.show();

            // Code and name are copied back only when the dialog reports a choice. Otherwise the
            // field keeps its value.
            if (dialog.isSettle()) {
                String[] info = dialog.getNameInfo();
                bfield.setValue(info[0]);
                bfield.setNoticeValue(info[1]);
            }
            // Focus returns to the field whether or not a value was chosen.
            bfield.requestTextFocus();
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }
}
