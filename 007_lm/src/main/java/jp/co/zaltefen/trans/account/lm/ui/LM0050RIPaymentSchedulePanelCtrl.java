/*
 * Drives a screen that lists loan payment schedules and sends them to a servlet for preview or
 * Excel output. The constructor builds the panel and calls init, which fills the classification
 * combo and asks the servlet for a date that sets the default payment date range. doPreview and
 * doExcel each ask for confirmation, then call checkData, which queries the servlet and stores the
 * returned count in intExcelCount; doExcel reads that count. outputParam turns the panel's
 * controls into a LoanParam filter. It resets the three sort fields, then sets each one from the
 * management item picked in the matching option row, so it must run before the sort values are
 * read.
 */
package jp.co.zaltefen.trans.account.lm.ui;

import java.io.IOException;
import java.text.ParseException;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.JComboBox;

import jp.co.zaltefen.trans.account.lm.entity.LoanParam;
import jp.co.zaltefen.trans.common.client.TClientLoginInfo;
import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.master.common.TTextValue;

/**
 * 借入金支払予定一覧
 */
public class LM0050RIPaymentSchedulePanelCtrl extends TPanelCtrlBase {

    /** Panel */
    private LM0050RIPaymentSchedulePanel panel;

    /** TRAGET_SERVLET */
    private static final String TRAGET_SERVLET = "LM0050RIPaymentScheduleServlet";

    /** 種類マップ */
    private Map classKbnMap;

    /** ソート1 */
    private String strSort1 = null;

    /** ソート2 */
    private String strSort2 = null;

    /** ソート3 */
    private String strSort3 = null;

    /** エクセル件数 */
    private int intExcelCount = 0;

    /**
     * コンストラクタ
     */
    public LM0050RIPaymentSchedulePanelCtrl() {
        // The panel is created before init because init writes to its combo box and date fields.
        panel = new LM0050RIPaymentSchedulePanel(this);

        // Any exception from init, including the server round trip, is reported with message
        // E00010 and leaves the controller built with whatever init had set so far.
        try {
            // 画面情報初期化
            init();

        } catch (Exception e) {
            errorHandler(panel, e, "E00010");
        }
    }

    /**
     * 画面情報初期化
     * @throws IOException
     * @throws ParseException
     */
    protected void init() throws IOException, ParseException {

        // A LinkedHashMap keeps insertion order, so the combo lists the keys as "0", "1", "2",
        // "9". outputParam treats key "0" as no classification filter.
        classKbnMap = new LinkedHashMap();
        classKbnMap.put("0", getWord("C01748")); // 全て
        classKbnMap.put("1", getWord("C02759"));
        classKbnMap.put("2", getWord("C02760"));
        classKbnMap.put("9", getWord("C00338"));
        
        // Passes each entry's value through as its display string before the map reaches the
        // combo.
        messageIDForMapData(classKbnMap);
        // コンボボックスに種類プルダウン設定
        setUpdKenMap(classKbnMap);

        // サーバへ送信し"支払予定月"を取得
        this.addSendValues("Flag", "getDate");

        // request sends the queued "Flag" value to the servlet; on false the error handler is
        // shown for the panel.
        if (!request(TRAGET_SERVLET)) {
            errorHandler(panel);
        }
        // The result map is expected to carry a date string under the key "simmonth".
        Map map = this.getResult();

        // The string is parsed as a year-month-day date and moved one month forward. The begin
        // field gets the first date and the end field the last date of that month. For example, a
        // March value gives a default range running from the start to the end of April.
        Date simMonth = DateUtil.toYMDDate((String) map.get("simmonth"));
        simMonth = DateUtil.addMonth(simMonth, 1);
        Date strDate = DateUtil.getFirstDate(simMonth);

        // These defaults can be edited; outputParam later reads whatever the two date fields hold.
        panel.ctrlPaymentDateBegin.setValue(strDate);

        Date endDate = DateUtil.getLastDate(simMonth);
        panel.ctrlPaymentDateEnd.setValue(endDate);

    }

    /**
     * マップの値を表示文字列として設定し直す
     * 
     * @param map
     */
    protected void messageIDForMapData(Map map) {
        // Walks the entries in the map's own iteration order, which for the LinkedHashMap built in
        // init is insertion order.
        Iterator ite = map.entrySet().iterator();
        while (ite.hasNext()) {
            Map.Entry entry = (Map.Entry) ite.next();
            // 値＝表示文字列
            String text = (String) entry.getValue();
            entry.setValue(text);
        }
    }

    /**
     * 種類の検索コンボボックスに値を設定
     */
    protected void setUpdKenMap(Map map) {
        // Replaces the stored map, so later lookups use the map that was actually shown. The false
        // flag leaves out the blank first item, so one of the four classification keys is always
        // available to select.
        this.classKbnMap = map;
        fillItemsToComboBox(panel.ctrlClassification.getComboBox(), classKbnMap, false);
    }

    /**
     * コンボボックスに要素を設定
     * 
     * @param cmb 設定するコンボボックス
     * @param map
     */
    protected void fillItemsToComboBox(JComboBox cmb, Map map) {
        // Overload that inserts the blank first item by default.
        fillItemsToComboBox(cmb, map, true);
    }

    /**
     * コンボボックスに要素を設定
     * 
     * @param cmb 設定するコンボボックス
     * @param map
     * @param blankFlg 空要素挿入フラグ
     */
    protected void fillItemsToComboBox(JComboBox cmb, Map map, boolean blankFlg) {
        // Clearing first lets the method be called again without duplicating entries.
        cmb.removeAllItems();

        // The blank item has empty text and no key, and is placed above all map entries.
        if (blankFlg) {
            TTextValue emptyTV = new TTextValue("");
            cmb.addItem(emptyTV);
        }

        // Each map entry becomes one TTextValue holding the display text and the map key.
        // getComboBoxSelectedValue later returns that key rather than the text.
        Iterator ite = map.entrySet().iterator();
        while (ite.hasNext()) {

            Map.Entry entry = (Map.Entry) ite.next();

            // キー＝内部コード
            String key = (String) entry.getKey();

            // 値＝表示文字列
            String messageID = (String) entry.getValue();
            String text = messageID;
            TTextValue tv = new TTextValue(text, key);

            cmb.addItem(tv);

        }

    }

    /**
     * コンボボックスの選択値を取得
     * 
     * @param combo
     * @return コンボボックスで選択しているKEYの値
     */
    protected String getComboBoxSelectedValue(JComboBox combo) {
        // The cast assumes the combo holds only TTextValue items, as fillItemsToComboBox adds.
        TTextValue tv = (TTextValue) combo.getSelectedItem();

        // With nothing selected the method returns an empty string rather than null, so callers
        // can call equals on the result.
        if (tv != null) {
            return tv.getValue();
        }

        return "";
    }

    /**
     * パネル取得
     * 
     * @return パネル
     */
    public TPanelBusiness getPanel() {
        // Exposes the panel built in the constructor for the framework to display.
        return panel;
    }

    /**
     * New時のチェック処理
     * @return true:OK false:NG
     */
    public boolean checkNew() {

        // 支払期間
        if (!panel.ctrlPaymentDateBegin.isEmpty() && !panel.ctrlPaymentDateEnd.isEmpty()
                && !Util.isSmallerThenByYMD(panel.ctrlPaymentDateBegin.getValue(), panel.ctrlPaymentDateEnd.getValue())) {
            // This warning fires only when both dates are filled and Util.isSmallerThenByYMD
            // rejects the begin/end pair. If either date is blank the range check is skipped.
            // Focus then returns to the begin date field.
            super.showMessage(panel, "W00035", "");
            panel.ctrlPaymentDateBegin.requestTextFocus();
            return false;
        }

        // 管理項目1
        if (panel.ctrlManagement.getTmanagementOption1().getSelectIndex() != 0) {
            // Selection index 0 means no management item is chosen in this row, and the begin/end
            // code comparison is skipped. Otherwise Util.isSmallerThen must accept begin against
            // end.
            if (!Util.isSmallerThen(panel.ctrlManagement.getTmanagementOption1().getBeginManagementCode(),
                                    panel.ctrlManagement.getTmanagementOption1().getEndManagementCode())) {
                // The selected objects of the row's combo are passed as the message argument, so
                // warning W00036 can name the item whose range failed.
                super.showMessage(panel,
                                  "W00036",
                                  panel.ctrlManagement.getTmanagementOption1().comboManagemetList.getSelectedObjects());
                panel.ctrlManagement.getTmanagementOption1().getBeginField().requestTextFocus();
                return false;
            }
        }

        // 管理項目2
        if (panel.ctrlManagement.getTmanagementOption2().getSelectIndex() != 0) {
            // Same check as row 1, applied to the second management option row.
            if (!Util.isSmallerThen(panel.ctrlManagement.getTmanagementOption2().getBeginManagementCode(),
                                    panel.ctrlManagement.getTmanagementOption2().getEndManagementCode())) {
                super.showMessage(panel,
                                  "W00036",
                                  panel.ctrlManagement.getTmanagementOption2().comboManagemetList.getSelectedObjects());
                panel.ctrlManagement.getTmanagementOption2().getBeginField().requestTextFocus();
                return false;
            }
        }

        // 管理項目3
        if (panel.ctrlManagement.getTmanagementOption3().getSelectIndex() != 0) {
            // Same check as row 1, applied to the third management option row. Rows are checked in
            // order and the first failure stops the method.
            if (!Util.isSmallerThen(panel.ctrlManagement.getTmanagementOption3().getBeginManagementCode(),
                                    panel.ctrlManagement.getTmanagementOption3().getEndManagementCode())) {
                super.showMessage(panel,
                                  "W00036",
                                  panel.ctrlManagement.getTmanagementOption3().comboManagemetList.getSelectedObjects());
                panel.ctrlManagement.getTmanagementOption3().getBeginField().requestTextFocus();
                return false;
            }
        }
        // Reached only when the date range and all chosen management ranges passed.
        return true;
    }

    /**
     * プレビュー
     */
    public void doPreview() {

        try {
            // Declining the confirmation with message Q00011 ends the method before any server
            // call.
            if (!showConfirmMessage(panel.getParentFrame(), "Q00011")) {
                return;
            }

            // データチェック
            if (!checkData()) {
                // checkData has already shown its own message or error on failure, so this method
                // just returns.
                return;
            }

            // The servlet receives the "Preview" flag, the filter DTO from a fresh outputParam
            // call, and the login language code, then download fetches the output.
            super.addSendValues("Flag", "Preview");
            super.addSendDto(outputParam());
            super.addSendValues("langCode", getLoginLanguage());
            download(panel, TRAGET_SERVLET);

            // After the download, focus goes back to the classification combo, the first search
            // field.
            panel.ctrlClassification.requestTextFocus();

        } catch (Exception e) {
            // Exceptions from the server calls, and from parsing the count in checkData, end up
            // here.
            errorHandler(panel, e);
        }
    }

    /**
     * Excel
     */
    public void doExcel() {

        try {
            // Same confirm-then-check sequence as doPreview.
            if (!showConfirmMessage(panel.getParentFrame(), "Q00011")) {
                return;
            }

            // データチェック
            if (!checkData()) {
                return;
            }

            // intExcelCount was just set by checkData from the servlet's "kbn" value. Counts above
            // 65535 show W00213 and cancel: 65535 proceeds, 65536 does not.
            if (65535 < intExcelCount) {
                showMessage(panel, "W00213");
                return;
            }

            // The send order differs from doPreview, with langCode queued before the DTO.
            super.addSendValues("Flag", "Excel");
            super.addSendValues("langCode", getLoginLanguage());
            super.addSendDto(outputParam());
            download(panel, TRAGET_SERVLET);

            panel.ctrlClassification.requestTextFocus();

        } catch (Exception e) {
            errorHandler(panel, e);
        }
    }

    /**
     * データチェック
     * @return true:OK false:NG
     * @throws IOException
     */
    private boolean checkData() throws IOException {
        // Starts as true and is cleared on either failure path below.
        Boolean bool = true;

        // サーバへ送信
        super.addSendValues("Flag", "checkdata");
        // outputParam runs here and again in the caller, so both calls read the same panel state
        // and give the same filter.
        addSendDto(outputParam());

        // If the request fails, the error handler runs and the method returns false without
        // reading "kbn".
        if (!request(TRAGET_SERVLET)) {
            errorHandler(panel);
            bool = false;
        } else {

            // The servlet signals "false" in "kbn" when the check fails, which shows W00100. Any
            // other value is parsed as the record count. A non-numeric value throws
            // NumberFormatException up to doPreview or doExcel.
            if (getResultValue("kbn").equals("false")) {
                showMessage(panel, "W00100");
                bool = false;
            } else {
                // This count is kept in the field so doExcel can compare it with the 65535 limit.
                // doPreview also refreshes it but does not read it.
                intExcelCount = Integer.parseInt(getResultValue("kbn"));
            }
        }
        return bool;
    }

    /**
     * 出力条件取得
     * @return 出力条件パラメータ
     */
    private LoanParam outputParam() {

        LoanParam loanParam = new LoanParam();

        // All three output flags are fixed at 1 for this screen, whatever the panel controls hold.
        loanParam.setLMD_INT_KBN(1); // 利息区分=1固定
        loanParam.setLMD_OUT_KBN(1); // 出力区分=1固定
        loanParam.setLMD_INTEREST_KBN(1); // 利息出力区分=1固定

        // The borrowing class, borrowing dates and scheduled payment dates are sent as null. The
        // only date filter comes from the two payment date fields.
        loanParam.setLMH_CAPITAL_KBN(null); // 借入区分

        loanParam.setLMH_KARI_DATE_STR(null); // 借入日（自）
        loanParam.setLMH_KARI_DATE_END(null); // 借入日（至）

        loanParam.setLMD_SIHA_DATE_STR(null); // 支払予定日（自）
        loanParam.setLMD_SIHA_DATE_END(null); // 支払予定日（至）

        // The panel's date values are passed as they are, including when a field is empty.
        loanParam.setLMD_BNK_DATE_STR(panel.ctrlPaymentDateBegin.getValue()); // 支払日（自）
        loanParam.setLMD_BNK_DATE_END(panel.ctrlPaymentDateEnd.getValue()); // 支払日（至）

        loanParam.setTermDate(null);

        // 種類
        if (!getComboBoxSelectedValue(panel.ctrlClassification.getComboBox()).equals("0")) {
            // A key other than "0" is sent as an integer usage class; for example, selecting key
            // "2" sets the filter to 2. Key "0" leaves it unset so all classifications match.
            loanParam.setLMH_USE_KBN(Integer.valueOf(getComboBoxSelectedValue(panel.ctrlClassification.getComboBox())));
        }

        // 借入番号
        if (!Util.isNullOrEmpty(panel.ctrlBorrowingNo.getValue())) {
            // One borrowing number is used as both the start and the end of the range, so only
            // that number matches. A null or empty field sets neither bound.
            loanParam.setLMH_KARI_NO_STR(panel.ctrlBorrowingNo.getValue());
            loanParam.setLMH_KARI_NO_END(panel.ctrlBorrowingNo.getValue());
        }

        // 管理項目区分コード
        String[] knrName = TClientLoginInfo.getInstance().getCompanyInfo().getManageDivNames();
        // The sort keys are cleared on every call, so a row whose selection matches no block
        // leaves its sort key as an empty string.
        strSort1 = "";
        strSort2 = "";
        strSort3 = "";

        //取引先コード
        if (panel.ctrlManagement.getTmanagementOption1().comboManagemetList.getSelectedItem().equals(getWord("C02690"))) {
            loanParam.setLMH_TRI_CODE_STR(Util.avoidNull(panel.ctrlManagement.getTmanagementOption1()
                .getBeginManagementCode())); // 取引先コード(自)
            loanParam.setLMH_TRI_CODE_END(Util.avoidNull(panel.ctrlManagement.getTmanagementOption1()
                .getEndManagementCode())); // 取引先コード(至)   
            strSort1 = "LMH_TRI_CODE";

        } else if (panel.ctrlManagement.getTmanagementOption2().comboManagemetList.getSelectedItem()
            .equals(getWord("C02690"))) {
            loanParam.setLMH_TRI_CODE_STR(Util.avoidNull(panel.ctrlManagement.getTmanagementOption2()
                .getBeginManagementCode())); // 取引先コード(自)
            loanParam.setLMH_TRI_CODE_END(Util.avoidNull(panel.ctrlManagement.getTmanagementOption2()
                .getEndManagementCode())); // 取引先コード(至)   
            strSort2 = "LMH_TRI_CODE";

        } else if (panel.ctrlManagement.getTmanagementOption3().comboManagemetList.getSelectedItem()
            .equals(getWord("C02690"))) {
            loanParam.setLMH_TRI_CODE_STR(Util.avoidNull(panel.ctrlManagement.getTmanagementOption3()
                .getBeginManagementCode())); // 取引先コード(自)
            loanParam.setLMH_TRI_CODE_END(Util.avoidNull(panel.ctrlManagement.getTmanagementOption3()
                .getEndManagementCode())); // 取引先コード(至)   
            strSort3 = "LMH_TRI_CODE";

        }

        //資金用途コード
        if (panel.ctrlManagement.getTmanagementOption1().comboManagemetList.getSelectedItem().equals(getWord("C00533"))) {
            loanParam.setLMH_USE_CODE_STR(Util.avoidNull(panel.ctrlManagement.getTmanagementOption1().getBeginManagementCode())); // 資金用途コード(自)
            loanParam.setLMH_USE_CODE_END(Util.avoidNull(panel.ctrlManagement.getTmanagementOption1().getEndManagementCode())); // 資金用途コード(至)
            strSort1 = "LMH_USE_CODE";

        } else if (panel.ctrlManagement.getTmanagementOption2().comboManagemetList.getSelectedItem()
            .equals(getWord("C00533"))) {
            loanParam.setLMH_USE_CODE_STR(Util.avoidNull(panel.ctrlManagement.getTmanagementOption2()
                .getBeginManagementCode())); // 資金用途コード(自)
            loanParam.setLMH_USE_CODE_END(Util.avoidNull(panel.ctrlManagement.getTmanagementOption2()
                .getEndManagementCode())); // 資金用途コード(至)
            strSort2 = "LMH_USE_CODE";

        } else if (panel.ctrlManagement.getTmanagementOption3().comboManagemetList.getSelectedItem()
            .equals(getWord("C00533"))) {
            loanParam.setLMH_USE_CODE_STR(Util.avoidNull(panel.ctrlManagement.getTmanagementOption3()
                .getBeginManagementCode())); // 資金用途コード(自)
            loanParam.setLMH_USE_CODE_END(Util.avoidNull(panel.ctrlManagement.getTmanagementOption3()
                .getEndManagementCode())); // 資金用途コード(至)
            strSort3 = "LMH_USE_CODE";

        }

        //汎用対象コード１
        if (panel.ctrlManagement.getTmanagementOption1().comboManagemetList.getSelectedItem().equals(knrName[0])) {
            loanParam.setLMH_KNR_CODE_1_STR(Util.avoidNull(panel.ctrlManagement.getTmanagementOption1()
                .getBeginManagementCode())); // 汎用対象コード１(自)
            loanParam.setLMH_KNR_CODE_1_END(Util.avoidNull(panel.ctrlManagement.getTmanagementOption1()
                .getEndManagementCode())); // 汎用対象コード１(至)
            strSort1 = "LMH_KNR_CODE_1";

        } else if (panel.ctrlManagement.getTmanagementOption2().comboManagemetList.getSelectedItem().equals(knrName[0])) {
            loanParam.setLMH_KNR_CODE_1_STR(Util.avoidNull(panel.ctrlManagement.getTmanagementOption2()
                .getBeginManagementCode())); // 汎用対象コード１(自)
            loanParam.setLMH_KNR_CODE_1_END(Util.avoidNull(panel.ctrlManagement.getTmanagementOption2()
                .getEndManagementCode())); // 汎用対象コード１(至)
            strSort2 = "LMH_KNR_CODE_1";

        } else if (panel.ctrlManagement.getTmanagementOption3().comboManagemetList.getSelectedItem()
            .equals(knrName[0])) {
            loanParam.setLMH_KNR_CODE_1_STR(Util.avoidNull(panel.ctrlManagement.getTmanagementOption3()
                .getBeginManagementCode())); // 汎用対象コード１(自)
            loanParam.setLMH_KNR_CODE_1_END(Util.avoidNull(panel.ctrlManagement.getTmanagementOption3()
                .getEndManagementCode())); // 汎用対象コード１(至)
            strSort3 = "LMH_KNR_CODE_1";
        }

        //汎用対象コード２
        if (panel.ctrlManagement.getTmanagementOption1().comboManagemetList.getSelectedItem().equals(knrName[1])) {
            loanParam.setLMH_KNR_CODE_2_STR(Util.avoidNull(panel.ctrlManagement.getTmanagementOption1()
                .getBeginManagementCode())); // 汎用対象コード２(自)
            loanParam.setLMH_KNR_CODE_2_END(Util.avoidNull(panel.ctrlManagement.getTmanagementOption1()
                .getEndManagementCode())); // 汎用対象コード２(至)
            strSort1 = "LMH_KNR_CODE_2";

        } else if (panel.ctrlManagement.getTmanagementOption2().comboManagemetList.getSelectedItem().equals(knrName[1])) {
            loanParam.setLMH_KNR_CODE_2_STR(Util.avoidNull(panel.ctrlManagement.getTmanagementOption2()
                .getBeginManagementCode())); // 汎用対象コード２(自)
            loanParam.setLMH_KNR_CODE_2_END(Util.avoidNull(panel.ctrlManagement.getTmanagementOption2()
                .getEndManagementCode())); // 汎用対象コード２(至)
            strSort2 = "LMH_KNR_CODE_2";

        } else if (panel.ctrlManagement.getTmanagementOption3().comboManagemetList.getSelectedItem()
            .equals(knrName[1])) {
            loanParam.setLMH_KNR_CODE_2_STR(Util.avoidNull(panel.ctrlManagement.getTmanagementOption3()
                .getBeginManagementCode())); // 汎用対象コード２(自)
            loanParam.setLMH_KNR_CODE_2_END(Util.avoidNull(panel.ctrlManagement.getTmanagementOption3()
                .getEndManagementCode())); // 汎用対象コード２(至)
            strSort3 = "LMH_KNR_CODE_2";
        }

        //汎用対象コード３
        if (panel.ctrlManagement.getTmanagementOption1().comboManagemetList.getSelectedItem().equals(knrName[2])) {
            loanParam.setLMH_KNR_CODE_3_STR(Util.avoidNull(panel.ctrlManagement.getTmanagementOption1()
                .getBeginManagementCode())); // 汎用対象コード３(自)
            loanParam.setLMH_KNR_CODE_3_END(Util.avoidNull(panel.ctrlManagement.getTmanagementOption1()
                .getEndManagementCode())); // 汎用対象コード３(至)
            strSort1 = "LMH_KNR_CODE_3";

        } else if (panel.ctrlManagement.getTmanagementOption2().comboManagemetList.getSelectedItem().equals(knrName[2])) {
            loanParam.setLMH_KNR_CODE_3_STR(Util.avoidNull(panel.ctrlManagement.getTmanagementOption2()
                .getBeginManagementCode())); // 汎用対象コード３(自)
            loanParam.setLMH_KNR_CODE_3_END(Util.avoidNull(panel.ctrlManagement.getTmanagementOption2()
                .getEndManagementCode())); // 汎用対象コード３(至)
            strSort2 = "LMH_KNR_CODE_3";

        } else if (panel.ctrlManagement.getTmanagementOption3().comboManagemetList.getSelectedItem()
            .equals(knrName[2])) {
            loanParam.setLMH_KNR_CODE_3_STR(Util.avoidNull(panel.ctrlManagement.getTmanagementOption3()
                .getBeginManagementCode())); // 汎用対象コード３(自)
            loanParam.setLMH_KNR_CODE_3_END(Util.avoidNull(panel.ctrlManagement.getTmanagementOption3()
                .getEndManagementCode())); // 汎用対象コード３(至)
            strSort3 = "LMH_KNR_CODE_3";
        }

        //汎用対象コード４
        if (panel.ctrlManagement.getTmanagementOption1().comboManagemetList.getSelectedItem().equals(knrName[3])) {
            loanParam.setLMH_KNR_CODE_4_STR(Util.avoidNull(panel.ctrlManagement.getTmanagementOption1()
                .getBeginManagementCode())); // 汎用対象コード４(自)
            loanParam.setLMH_KNR_CODE_4_END(Util.avoidNull(panel.ctrlManagement.getTmanagementOption1()
                .getEndManagementCode())); // 汎用対象コード４(至)
            strSort1 = "LMH_KNR_CODE_4";

        } else if (panel.ctrlManagement.getTmanagementOption2().comboManagemetList.getSelectedItem().equals(knrName[3])) {
            loanParam.setLMH_KNR_CODE_4_STR(Util.avoidNull(panel.ctrlManagement.getTmanagementOption2()
                .getBeginManagementCode())); // 汎用対象コード４(自)
            loanParam.setLMH_KNR_CODE_4_END(Util.avoidNull(panel.ctrlManagement.getTmanagementOption2()
                .getEndManagementCode())); // 汎用対象コード４(至)
            strSort2 = "LMH_KNR_CODE_4";

        } else if (panel.ctrlManagement.getTmanagementOption3().comboManagemetList.getSelectedItem()
            .equals(knrName[3])) {
            loanParam.setLMH_KNR_CODE_4_STR(Util.avoidNull(panel.ctrlManagement.getTmanagementOption3()
                .getBeginManagementCode())); // 汎用対象コード４(自)
            loanParam.setLMH_KNR_CODE_4_END(Util.avoidNull(panel.ctrlManagement.getTmanagementOption3()
                .getEndManagementCode())); // 汎用対象コード４(至)
            strSort3 = "LMH_KNR_CODE_4";
        }

        //汎用対象コード５
        if (panel.ctrlManagement.getTmanagementOption1().comboManagemetList.getSelectedItem().equals(knrName[4])) {
            loanParam.setLMH_KNR_CODE_5_STR(Util.avoidNull(panel.ctrlManagement.getTmanagementOption1()
                .getBeginManagementCode())); // 汎用対象コード５(自)
            loanParam.setLMH_KNR_CODE_5_END(Util.avoidNull(panel.ctrlManagement.getTmanagementOption1()
                .getEndManagementCode())); // 汎用対象コード５(至)
            strSort1 = "LMH_KNR_CODE_5";

        } else if (panel.ctrlManagement.getTmanagementOption2().comboManagemetList.getSelectedItem().equals(knrName[4])) {
            loanParam.setLMH_KNR_CODE_5_STR(Util.avoidNull(panel.ctrlManagement.getTmanagementOption2()
                .getBeginManagementCode())); // 汎用対象コード５(自)
            loanParam.setLMH_KNR_CODE_5_END(Util.avoidNull(panel.ctrlManagement.getTmanagementOption2()
                .getEndManagementCode())); // 汎用対象コード５(至)
            strSort2 = "LMH_KNR_CODE_5";

        } else if (panel.ctrlManagement.getTmanagementOption3().comboManagemetList.getSelectedItem()
            .equals(knrName[4])) {
            loanParam.setLMH_KNR_CODE_5_STR(Util.avoidNull(panel.ctrlManagement.getTmanagementOption3()
                .getBeginManagementCode())); // 汎用対象コード５(自)
            loanParam.setLMH_KNR_CODE_5_END(Util.avoidNull(panel.ctrlManagement.getTmanagementOption3()
                .getEndManagementCode())); // 汎用対象コード５(至)
            strSort3 = "LMH_KNR_CODE_5";
        }

        //汎用対象コード６
        if (panel.ctrlManagement.getTmanagementOption1().comboManagemetList.getSelectedItem().equals(knrName[5])) {
            loanParam.setLMH_KNR_CODE_6_STR(Util.avoidNull(panel.ctrlManagement.getTmanagementOption1()
                .getBeginManagementCode())); // 汎用対象コード６(自)
            loanParam.setLMH_KNR_CODE_6_END(Util.avoidNull(panel.ctrlManagement.getTmanagementOption1()
                .getEndManagementCode())); // 汎用対象コード６(至)
            strSort1 = "LMH_KNR_CODE_6";

        } else if (panel.ctrlManagement.getTmanagementOption2().comboManagemetList.getSelectedItem().equals(knrName[5])) {
            loanParam.setLMH_KNR_CODE_6_STR(Util.avoidNull(panel.ctrlManagement.getTmanagementOption2()
                .getBeginManagementCode())); // 汎用対象コード６(自)
            loanParam.setLMH_KNR_CODE_6_END(Util.avoidNull(panel.ctrlManagement.getTmanagementOption2()
                .getEndManagementCode())); // 汎用対象コード６(至)
            strSort2 = "LMH_KNR_CODE_6";

        } else if (panel.ctrlManagement.getTmanagementOption3().comboManagemetList.getSelectedItem()
            .equals(knrName[5])) {
            loanParam.setLMH_KNR_CODE_6_STR(Util.avoidNull(panel.ctrlManagement.getTmanagementOption3()
                .getBeginManagementCode())); // 汎用対象コード６(自)
            loanParam.setLMH_KNR_CODE_6_END(Util.avoidNull(panel.ctrlManagement.getTmanagementOption3()
                .getEndManagementCode())); // 汎用対象コード６(至)
            strSort3 = "LMH_KNR_CODE_6";
        }

        // ソート順
        loanParam.setSort1(strSort1);
        // The sort keys follow the row order (row 1, then 2, then 3), not the order of the blocks
        // above.
        loanParam.setSort2(strSort2);
        loanParam.setSort3(strSort3);

        // A new LoanParam is built on every call; the only state left behind is the three sort
        // fields.
        return loanParam;
    }
}
