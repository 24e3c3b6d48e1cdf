/*
 * Drives a screen that asks a servlet for a loan payment-change listing and downloads it as a
 * preview or an Excel file. The constructor builds the panel and runs doInit, which asks the
 * servlet for a base date and shows the first day of the following month as the target month. On
 * either output button the user confirms, then outputParam turns the three management-option rows
 * into code ranges and up to three sort columns in a LoanParam. doPreview or doExcel then sends
 * the same sort keys, output form and half-year period as plain values before the download. The
 * date window comes from extra servlet requests in getBanDateStr and getBanDateEnd, and the sort
 * fields are shared state that outputParam writes and the button handlers then read, so
 * outputParam must run first.
 */
package jp.co.zaltefen.trans.account.lm.ui;

import java.util.Date;
import java.util.Map;

import jp.co.zaltefen.trans.account.lm.entity.LoanParam;
import jp.co.zaltefen.trans.common.client.TClientLoginInfo;
import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * LM0060 画面コントローラ
 */
public class LM0060RIPaymentChangeListPanelCtrl extends TPanelCtrlBase {

    /** プログラムID */
    private static final String PROGRAM_ID = "LM0060";

    /** パネル */
    protected LM0060RIPaymentChangeListPanel panel;

    /** サーブレット名 */
    private static final String TARGET_SERVLET = "LM0060RIPaymentChangeListServlet";

    /** 対象年月 */
    private Date objectYear = null;

    /**
     * Sort column taken from management option row 1. outputParam resets it to an empty string on
     * every call and sets it only when a category is chosen in that row, and the button handlers
     * send it as "Sort1".
     */
    private String strSort1 = null;

    /**
     * Sort column for option row 2, reset and filled the same way as strSort1 and sent as "Sort2".
     */
    private String strSort2 = null;

    /**
     * Sort column for option row 3, reset and filled the same way as strSort1 and sent as "Sort3".
     */
    private String strSort3 = null;

    /**
     * Display label for the column in strSort1, sent as "SortNm1". outputParam assigns it only
     * when a category is chosen for row 1 and never clears it, so it keeps its last assigned value
     * across calls.
     */
    private String strSortNm1 = null;

    /**
     * Label for strSort2, assigned only alongside it and sent as "SortNm2".
     */
    private String strSortNm2 = null;

    /**
     * Label for strSort3, assigned only alongside it and sent as "SortNm3".
     */
    private String strSortNm3 = null;

    /** 出力形式(年別) */
    private static final String OUTPUTFORM_YEAR = "0";

    /** 出力形式(月別) */
    private static final String OutputForm_MONTH = "1";

    /** 計算期間(前期) */
    private static final String ACCOUNTPERIOD_FIRST = "0";

    /** 計算期間(後期) */
    private static final String ACCOUNTPERIOD_SECOND = "1";

    /** プレビューボタン */
    private static final int PREVIEW_BUTTON = 1;

    /** Excelボタン */
    private static final int EXCEL_BUTTON = 0;

    /**
     * 構築子
     */
    public LM0060RIPaymentChangeListPanelCtrl() {
        // 画面の構築
        panel = new LM0060RIPaymentChangeListPanel(this);

        // The panel is built before doInit because doInit writes the target month into
        // panel.ctrlObjectYear.
        try {
            // If initialization throws, errorHandler reports E00010 and the controller is left
            // with its panel but no target month.
            doInit();
        } catch (Exception e) {

            // 初期化に失敗しました
            errorHandler(panel, e, "E00010");
            return;
        }
    }

    /**
     * 起動処理
     */
    public void doInit() {
        try {
            // The "flag" value chooses the servlet branch. "init" asks for the base date in the
            // key "objectDate".
            addSendValues("flag", "init");
            // The field is cleared before the request, so it stays empty if the request or parsing
            // fails.
            panel.ctrlObjectYear.setValue(null);

            // request returns false on a failed call. The generic error handler then runs and no
            // date is set.
            if (!request(TARGET_SERVLET)) {
                // 失敗時エラーハンドリング処理
                errorHandler(panel);
                return;
            }

            // The servlet's result is read as a map of string keys and values.
            Map<String, String> map = (Map<String, String>) getResult();

            // An empty map counts as a server-side problem (E00009), like an exception.
            if (!map.isEmpty()) {

                // The base date is moved one month forward and then to its first day. For example,
                // any day in March gives a day in April, and then the first of April becomes the
                // target month.
                Date simMonth = DateUtil.toYMDDate(Util.avoidNull(map.get("objectDate")));
                simMonth = DateUtil.addMonth(simMonth, 1);
                objectYear = DateUtil.getFirstDate(simMonth);

                // 対象年月
                panel.ctrlObjectYear.setValue(objectYear);

            } else {// サーバ側に問題発生（対象年月）
                // The target month stays null here, so later calls that read its year depend on
                // the user entering one.
                errorHandler(panel, "E00009");
                return;
            }

        } catch (Exception e) {

            // サーバ側に問題発生
            errorHandler(panel, "E00009");
            // Any parse or communication exception ends in the same E00009 message as an empty
            // result.
            return;
        }

    }

    /**
     * チェック
     * 
     * @return false:不可
     */
    public boolean doCheck() {

        // 借入番号の範囲設定(開始≦終了)
        if (!Util.isSmallerThen(panel.ctrlBorrowingNoBegin.getValue(), panel.ctrlBorrowingNoEnd.getValue())) {

            // Util.isSmallerThen compares the start and end borrowing numbers. When it reports
            // false, W01012 is shown with word C01895, focus goes to the start field and output
            // stops.
            super.showMessage(panel, "W01012", "C01895");
            panel.ctrlBorrowingNoBegin.requestTextFocus();
            return false;
        }

        // 借入管理の範囲設定(開始≦終了)
        if (panel.ctrlManagement.getTmanagementOption1().getSelectIndex() != 0) {
            // A row is range-checked only when its combo selection is not index 0. For such a row
            // the begin and end management codes must pass Util.isSmallerThen.
            if (!Util.isSmallerThen(panel.ctrlManagement.getTmanagementOption1().getBeginManagementCode(),
                                    panel.ctrlManagement.getTmanagementOption1().getEndManagementCode())) {

                // The message W00036 gets the row's selected combo objects as its argument, so it
                // names the category whose range is wrong.
                super.showMessage(panel,
                                  "W00036",
                                  panel.ctrlManagement.getTmanagementOption1().comboManagemetList.getSelectedObjects());
                panel.ctrlManagement.getTmanagementOption1().getBeginField().requestTextFocus();
                return false;
            }
        }

        // Row 2 gets the same check and message as row 1, with focus set on its own begin field.
        if (panel.ctrlManagement.getTmanagementOption2().getSelectIndex() != 0) {
            if (!Util.isSmallerThen(panel.ctrlManagement.getTmanagementOption2().getBeginManagementCode(),
                                    panel.ctrlManagement.getTmanagementOption2().getEndManagementCode())) {
                super.showMessage(panel,
                                  "W00036",
                                  panel.ctrlManagement.getTmanagementOption2().comboManagemetList.getSelectedObjects());
                panel.ctrlManagement.getTmanagementOption2().getBeginField().requestTextFocus();
                return false;
            }
        }

        // Row 3 gets the same check. The rows are checked in order, so only the first bad range is
        // reported.
        if (panel.ctrlManagement.getTmanagementOption3().getSelectIndex() != 0) {
            if (!Util.isSmallerThen(panel.ctrlManagement.getTmanagementOption3().getBeginManagementCode(),
                                    panel.ctrlManagement.getTmanagementOption3().getEndManagementCode())) {
                super.showMessage(panel,
                                  "W00036",
                                  panel.ctrlManagement.getTmanagementOption3().comboManagemetList.getSelectedObjects());
                panel.ctrlManagement.getTmanagementOption3().getBeginField().requestTextFocus();
                return false;
            }
        }

        // Every check passed, so output may go ahead.
        return true;
    }

    /**
     * 出力条件をDtoに設定する
     * 
     * @param btnFlag 0:Excel 1:プレビュー
     */
    private void outputParam(final int btnFlag) {
        // A fresh DTO is built on each call, so no filter carries over from a previous output. The
        // sort fields, by contrast, live on the controller.
        LoanParam loanParam = new LoanParam();
        // Management division names from the company info. Entries 0 to 5 are compared with combo
        // text below, so the array must hold at least six names.
        String[] knrName = TClientLoginInfo.getInstance().getCompanyInfo().getManageDivNames();
        // Per-division use flags, indexed like knrName. A false flag still lets the range filter
        // through but keeps that division out of the sort keys.
        boolean[] knrKbn = TClientLoginInfo.getInstance().getCompanyInfo().isUseManageDivs();

        // 会社コード
        loanParam.setKAI_CODE(Util.avoidNull(TClientLoginInfo.getInstance().getCompanyInfo().getCompanyCode()));

        // 借入番号の範囲設定(開始≦終了)
        loanParam.setLMH_KARI_NO_STR(Util.avoidNull(panel.ctrlBorrowingNoBegin.getValue()));

        // Empty begin or end borrowing numbers pass through Util.avoidNull before they are set.
        loanParam.setLMH_KARI_NO_END(Util.avoidNull(panel.ctrlBorrowingNoEnd.getValue()));

        // Capital division and borrowing-date range are always sent as null by this method.
        loanParam.setLMH_CAPITAL_KBN(null);

        loanParam.setLMH_KARI_DATE_STR(null);

        loanParam.setLMH_KARI_DATE_END(null);

        // Only the sort keys are reset here. strSortNm1 to 3 keep whatever an earlier call
        // assigned.
        strSort1 = "";
        strSort2 = "";
        strSort3 = "";
        // 取引先コード
        if (panel.ctrlManagement.getTmanagementOption1().comboManagemetList.getSelectedItem()
                .equals(getWord("C02690"))) {
            // The first row whose combo text equals word C02690 supplies the client code range,
            // and the sort slot number matches that row number. For example, if row 2 shows that
            // word, strSort2 becomes "LMH_TRI_CODE". The else-if chain means a later row with the
            // same word is ignored.
            loanParam.setLMH_TRI_CODE_STR(Util.avoidNull(panel.ctrlManagement.getTmanagementOption1()
                    .getBeginManagementCode()));
            loanParam.setLMH_TRI_CODE_END(Util.avoidNull(panel.ctrlManagement.getTmanagementOption1()
                    .getEndManagementCode()));
            strSort1 = "LMH_TRI_CODE";
            strSortNm1 = getWord("C02690");
        } else if (panel.ctrlManagement.getTmanagementOption2().comboManagemetList.getSelectedItem()
                .equals(getWord("C02690"))) {
            loanParam.setLMH_TRI_CODE_STR(Util.avoidNull(panel.ctrlManagement.getTmanagementOption2()
                    .getBeginManagementCode()));
            loanParam.setLMH_TRI_CODE_END(Util.avoidNull(panel.ctrlManagement.getTmanagementOption2()
                    .getEndManagementCode()));
            strSort2 = "LMH_TRI_CODE";
            strSortNm2 = getWord("C02690");
        } else if (panel.ctrlManagement.getTmanagementOption3().comboManagemetList.getSelectedItem()
                .equals(getWord("C02690"))) {
            loanParam.setLMH_TRI_CODE_STR(Util.avoidNull(panel.ctrlManagement.getTmanagementOption3()
                    .getBeginManagementCode()));
            loanParam.setLMH_TRI_CODE_END(Util.avoidNull(panel.ctrlManagement.getTmanagementOption3()
                    .getEndManagementCode()));
            strSort3 = "LMH_TRI_CODE";
            strSortNm3 = getWord("C02690");
        }

        // 資金使途コード
        if (panel.ctrlManagement.getTmanagementOption1().comboManagemetList.getSelectedItem().equals(getWord("C00533"))) {
            // Fund-use codes follow the same rule with word C00533. Each category block can
            // overwrite a slot that an earlier block wrote, since every block assigns strSort1 to
            // 3 directly.
            loanParam.setLMH_USE_CODE_STR(Util.avoidNull(panel.ctrlManagement.getTmanagementOption1()
                    .getBeginManagementCode()));
            loanParam.setLMH_USE_CODE_END(Util.avoidNull(panel.ctrlManagement.getTmanagementOption1()
                    .getEndManagementCode()));
            strSort1 = "LMH_USE_CODE";
            strSortNm1 = getWord("C00533");
        } else if (panel.ctrlManagement.getTmanagementOption2().comboManagemetList.getSelectedItem()
                .equals(getWord("C00533"))) {
            loanParam.setLMH_USE_CODE_STR(Util.avoidNull(panel.ctrlManagement.getTmanagementOption2()
                    .getBeginManagementCode()));
            loanParam.setLMH_USE_CODE_END(Util.avoidNull(panel.ctrlManagement.getTmanagementOption2()
                    .getEndManagementCode()));
            strSort2 = "LMH_USE_CODE";
            strSortNm2 = getWord("C00533");
        } else if (panel.ctrlManagement.getTmanagementOption3().comboManagemetList.getSelectedItem()
                .equals(getWord("C00533"))) {
            loanParam.setLMH_USE_CODE_STR(Util.avoidNull(panel.ctrlManagement.getTmanagementOption3()
                    .getBeginManagementCode()));
            loanParam.setLMH_USE_CODE_END(Util.avoidNull(panel.ctrlManagement.getTmanagementOption3()
                    .getEndManagementCode()));
            strSort3 = "LMH_USE_CODE";
            strSortNm3 = getWord("C00533");
        }

        // 管理1
        if (panel.ctrlManagement.getTmanagementOption1().comboManagemetList.getSelectedItem().equals(knrName[0])) {
            // Management division 1 is matched by comparing the row's combo text with knrName[0].
            // The range is always copied, but the sort slot is set only when knrKbn[0] is true;
            // otherwise that slot keeps its reset or earlier value.
            loanParam.setLMH_KNR_CODE_1_STR(Util.avoidNull(panel.ctrlManagement.getTmanagementOption1()
                    .getBeginManagementCode()));
            loanParam.setLMH_KNR_CODE_1_END(Util.avoidNull(panel.ctrlManagement.getTmanagementOption1()
                    .getEndManagementCode()));

            if (knrKbn[0]) {

                strSort1 = "LMH_KNR_CODE_1";
                strSortNm1 = knrName[0];
            }
        } else if (panel.ctrlManagement.getTmanagementOption2().comboManagemetList.getSelectedItem().equals(knrName[0])) {
            loanParam.setLMH_KNR_CODE_1_STR(Util.avoidNull(panel.ctrlManagement.getTmanagementOption2()
                    .getBeginManagementCode()));
            loanParam.setLMH_KNR_CODE_1_END(Util.avoidNull(panel.ctrlManagement.getTmanagementOption2()
                    .getEndManagementCode()));

            if (knrKbn[0]) {
                strSort2 = "LMH_KNR_CODE_1";
                strSortNm2 = knrName[0];
            }
        } else if (panel.ctrlManagement.getTmanagementOption3().comboManagemetList.getSelectedItem().equals(knrName[0])) {
            loanParam.setLMH_KNR_CODE_1_STR(Util.avoidNull(panel.ctrlManagement.getTmanagementOption3()
                    .getBeginManagementCode()));
            loanParam.setLMH_KNR_CODE_1_END(Util.avoidNull(panel.ctrlManagement.getTmanagementOption3()
                    .getEndManagementCode()));

            if (knrKbn[0]) {
                strSort3 = "LMH_KNR_CODE_1";
                strSortNm3 = knrName[0];
            }
        }

        // 管理2
        if (panel.ctrlManagement.getTmanagementOption1().comboManagemetList.getSelectedItem().equals(knrName[1])) {
            // Division 2 follows the same pattern, using knrName[1] and knrKbn[1].
            loanParam.setLMH_KNR_CODE_2_STR(Util.avoidNull(panel.ctrlManagement.getTmanagementOption1()
                    .getBeginManagementCode()));
            loanParam.setLMH_KNR_CODE_2_END(Util.avoidNull(panel.ctrlManagement.getTmanagementOption1()
                    .getEndManagementCode()));

            if (knrKbn[1]) {

                strSort1 = "LMH_KNR_CODE_2";
                strSortNm1 = knrName[1];
            }
        } else if (panel.ctrlManagement.getTmanagementOption2().comboManagemetList.getSelectedItem().equals(knrName[1])) {
            loanParam.setLMH_KNR_CODE_2_STR(Util.avoidNull(panel.ctrlManagement.getTmanagementOption2()
                    .getBeginManagementCode()));
            loanParam.setLMH_KNR_CODE_2_END(Util.avoidNull(panel.ctrlManagement.getTmanagementOption2()
                    .getEndManagementCode()));

            if (knrKbn[1]) {
                strSort2 = "LMH_KNR_CODE_2";
                strSortNm2 = knrName[1];
            }
        } else if (panel.ctrlManagement.getTmanagementOption3().comboManagemetList.getSelectedItem().equals(knrName[1])) {
            loanParam.setLMH_KNR_CODE_2_STR(Util.avoidNull(panel.ctrlManagement.getTmanagementOption3()
                    .getBeginManagementCode()));
            loanParam.setLMH_KNR_CODE_2_END(Util.avoidNull(panel.ctrlManagement.getTmanagementOption3()
                    .getEndManagementCode()));

            if (knrKbn[1]) {
                strSort3 = "LMH_KNR_CODE_2";
                strSortNm3 = knrName[1];
            }
        }

        // 管理3
        if (panel.ctrlManagement.getTmanagementOption1().comboManagemetList.getSelectedItem().equals(knrName[2])) {
            // Division 3 follows the same pattern with index 2.
            loanParam.setLMH_KNR_CODE_3_STR(Util.avoidNull(panel.ctrlManagement.getTmanagementOption1()
                    .getBeginManagementCode()));
            loanParam.setLMH_KNR_CODE_3_END(Util.avoidNull(panel.ctrlManagement.getTmanagementOption1()
                    .getEndManagementCode()));

            if (knrKbn[2]) {
                strSort1 = "LMH_KNR_CODE_3";
                strSortNm1 = knrName[2];
            }
        } else if (panel.ctrlManagement.getTmanagementOption2().comboManagemetList.getSelectedItem().equals(knrName[2])) {
            loanParam.setLMH_KNR_CODE_3_STR(Util.avoidNull(panel.ctrlManagement.getTmanagementOption2()
                    .getBeginManagementCode()));
            loanParam.setLMH_KNR_CODE_3_END(Util.avoidNull(panel.ctrlManagement.getTmanagementOption2()
                    .getEndManagementCode()));

            if (knrKbn[2]) {
                strSort2 = "LMH_KNR_CODE_3";
                strSortNm2 = knrName[2];
            }
        } else if (panel.ctrlManagement.getTmanagementOption3().comboManagemetList.getSelectedItem().equals(knrName[2])) {
            loanParam.setLMH_KNR_CODE_3_STR(Util.avoidNull(panel.ctrlManagement.getTmanagementOption3()
                    .getBeginManagementCode()));
            loanParam.setLMH_KNR_CODE_3_END(Util.avoidNull(panel.ctrlManagement.getTmanagementOption3()
                    .getEndManagementCode()));

            if (knrKbn[2]) {
                strSort3 = "LMH_KNR_CODE_3";
                strSortNm3 = knrName[2];
            }
        }

        // 管理4
        if (panel.ctrlManagement.getTmanagementOption1().comboManagemetList.getSelectedItem().equals(knrName[3])) {
            // Division 4 follows the same pattern with index 3.
            loanParam.setLMH_KNR_CODE_4_STR(Util.avoidNull(panel.ctrlManagement.getTmanagementOption1()
                    .getBeginManagementCode()));
            loanParam.setLMH_KNR_CODE_4_END(Util.avoidNull(panel.ctrlManagement.getTmanagementOption1()
                    .getEndManagementCode()));

            if (knrKbn[3]) {

                strSort1 = "LMH_KNR_CODE_4";
                strSortNm1 = knrName[3];
            }
        } else if (panel.ctrlManagement.getTmanagementOption2().comboManagemetList.getSelectedItem().equals(knrName[3])) {
            loanParam.setLMH_KNR_CODE_4_STR(Util.avoidNull(panel.ctrlManagement.getTmanagementOption2()
                    .getBeginManagementCode()));
            loanParam.setLMH_KNR_CODE_4_END(Util.avoidNull(panel.ctrlManagement.getTmanagementOption2()
                    .getEndManagementCode()));

            if (knrKbn[3]) {

                strSort2 = "LMH_KNR_CODE_4";
                strSortNm2 = knrName[3];
            }
        } else if (panel.ctrlManagement.getTmanagementOption3().comboManagemetList.getSelectedItem().equals(knrName[3])) {
            loanParam.setLMH_KNR_CODE_4_STR(Util.avoidNull(panel.ctrlManagement.getTmanagementOption3()
                    .getBeginManagementCode()));
            loanParam.setLMH_KNR_CODE_4_END(Util.avoidNull(panel.ctrlManagement.getTmanagementOption3()
                    .getEndManagementCode()));

            if (knrKbn[3]) {
                strSort3 = "LMH_KNR_CODE_4";
                strSortNm3 = knrName[3];
            }
        }

        // 管理5
        if (panel.ctrlManagement.getTmanagementOption1().comboManagemetList.getSelectedItem().equals(knrName[4])) {
            // Division 5 follows the same pattern with index 4.
            loanParam.setLMH_KNR_CODE_5_STR(Util.avoidNull(panel.ctrlManagement.getTmanagementOption1()
                    .getBeginManagementCode()));
            loanParam.setLMH_KNR_CODE_5_END(Util.avoidNull(panel.ctrlManagement.getTmanagementOption1()
                    .getEndManagementCode()));

            if (knrKbn[4]) {

                strSort1 = "LMH_KNR_CODE_5";
                strSortNm1 = knrName[4];
            }
        } else if (panel.ctrlManagement.getTmanagementOption2().comboManagemetList.getSelectedItem().equals(knrName[4])) {
            loanParam.setLMH_KNR_CODE_5_STR(Util.avoidNull(panel.ctrlManagement.getTmanagementOption2()
                    .getBeginManagementCode()));
            loanParam.setLMH_KNR_CODE_5_END(Util.avoidNull(panel.ctrlManagement.getTmanagementOption2()
                    .getEndManagementCode()));

            if (knrKbn[4]) {

                strSort2 = "LMH_KNR_CODE_5";
                strSortNm2 = knrName[4];
            }
        } else if (panel.ctrlManagement.getTmanagementOption3().comboManagemetList.getSelectedItem().equals(knrName[4])) {
            loanParam.setLMH_KNR_CODE_5_STR(Util.avoidNull(panel.ctrlManagement.getTmanagementOption3()
                    .getBeginManagementCode()));
            loanParam.setLMH_KNR_CODE_5_END(Util.avoidNull(panel.ctrlManagement.getTmanagementOption3()
                    .getEndManagementCode()));

            if (knrKbn[4]) {
                strSort3 = "LMH_KNR_CODE_5";
                strSortNm3 = knrName[4];
            }
        }

        // 管理6
        if (panel.ctrlManagement.getTmanagementOption1().comboManagemetList.getSelectedItem().equals(knrName[5])) {
            // Division 6 follows the same pattern with index 5, which is why knrName and knrKbn
            // need six entries.
            loanParam.setLMH_KNR_CODE_6_STR(Util.avoidNull(panel.ctrlManagement.getTmanagementOption1()
                    .getBeginManagementCode()));
            loanParam.setLMH_KNR_CODE_6_END(Util.avoidNull(panel.ctrlManagement.getTmanagementOption1()
                    .getEndManagementCode()));

            if (knrKbn[5]) {

                strSort1 = "LMH_KNR_CODE_6";
                strSortNm1 = knrName[5];
            }
        } else if (panel.ctrlManagement.getTmanagementOption2().comboManagemetList.getSelectedItem().equals(knrName[5])) {
            loanParam.setLMH_KNR_CODE_6_STR(Util.avoidNull(panel.ctrlManagement.getTmanagementOption2()
                    .getBeginManagementCode()));
            loanParam.setLMH_KNR_CODE_6_END(Util.avoidNull(panel.ctrlManagement.getTmanagementOption2()
                    .getEndManagementCode()));

            if (knrKbn[5]) {

                strSort2 = "LMH_KNR_CODE_6";
                strSortNm2 = knrName[5];
            }
        } else if (panel.ctrlManagement.getTmanagementOption3().comboManagemetList.getSelectedItem().equals(knrName[5])) {
            loanParam.setLMH_KNR_CODE_6_STR(Util.avoidNull(panel.ctrlManagement.getTmanagementOption3()
                    .getBeginManagementCode()));
            loanParam.setLMH_KNR_CODE_6_END(Util.avoidNull(panel.ctrlManagement.getTmanagementOption3()
                    .getEndManagementCode()));

            if (knrKbn[5]) {

                strSort3 = "LMH_KNR_CODE_6";
                strSortNm3 = knrName[5];
            }
        }

        // 並び順1
        loanParam.setSort1(strSort1);

        // 並び順2
        loanParam.setSort2(strSort2);

        // 並び順3
        loanParam.setSort3(strSort3);

        // 償還区分
        loanParam.setLMD_INT_KBN(null);

        // 端数処理
        loanParam.setLMD_OUT_KBN(1);

        // 利息計算区分
        loanParam.setLMD_INTEREST_KBN(1);

        // The payment date range is always null from this screen. Only the window computed below
        // limits the dates.
        loanParam.setLMD_SIHA_DATE_STR(null);

        loanParam.setLMD_SIHA_DATE_END(null);
        // Excelの場合
        if (btnFlag == EXCEL_BUTTON) {

            // 番替期日(開始)
            loanParam.setLMD_BNK_DATE_STR(getBanDateStr());
            // 番替期日(終了)
            loanParam.setLMD_BNK_DATE_END(getBanDateEnd());

            // In the Excel case the computed window goes into the renewal-date range and the start
            // and end date fields stay null. The preview case does the reverse.
            loanParam.setLMD_STR_DATE(null);

            loanParam.setLMD_END_DATE(null);

        } else if (btnFlag == PREVIEW_BUTTON) {

            // 番替期日(開始)
            loanParam.setLMD_BNK_DATE_STR(null);
            // 番替期日(終了)
            loanParam.setLMD_BNK_DATE_END(null);

            // The preview places the same window in LMD_STR_DATE and LMD_END_DATE. Both branches
            // call getBanDateStr and getBanDateEnd, and each of those calls makes its own servlet
            // request.
            loanParam.setLMD_STR_DATE(getBanDateStr());

            loanParam.setLMD_END_DATE(getBanDateEnd());

        }

        // The DTO is added only after the date helpers have made their servlet requests, so those
        // requests run before this parameter is queued.
        loanParam.setTermDate(null);

        addSendDto(loanParam);
    }

    /**
     * 番替期日(開始)を取得<br>
     * 対象年月の年とサーバから取得した起算月の1日を返す。<br>
     * 取得できない場合はnullを返す。
     * 
     * @return 対象年月(開始)
     */
    private Date getBanDateStr() {
        // The method returns null whenever the result is empty or any step throws. Callers pass
        // that null straight into the DTO.
        Date banDateStr = null;
        int month;
        try {
            // The "BanDateStr" flag asks the servlet for the starting month in the key "month".
            addSendValues("flag", "BanDateStr");

            if (!request(TARGET_SERVLET)) {
                // 失敗時エラーハンドリング処理
                errorHandler(panel);
            }

            // The base class's result is read here and treated as a string map, as in doInit.
            Map<String, String> map = (Map<String, String>) getResult();

            // The year comes from the target month on the panel and the month from the server. For
            // a target month in year Y and a server month of 4, the result is April 1 of year Y. A
            // non-numeric month throws and lands in the catch.
            if (!map.isEmpty()) {
                // 起算年
                int year = Integer.parseInt(DateUtil.toYString(panel.ctrlObjectYear.getValue()));

                // 起算月
                month = Integer.parseInt(map.get("month"));

                // 番替期日(開始)を取得
                banDateStr = DateUtil.getDate(year, month, 1);

            } else {// サーバ側に問題発生
                // An empty result gives a null start and the E00009 message.
                banDateStr = null;
                errorHandler(panel, "E00009");
            }

        } catch (Exception e) {
            // A parse failure, or a target month with no value, also gives null and E00009.
            banDateStr = null;
            errorHandler(panel, "E00009");
        }

        // The start is always the first day of a month, and the end computed from it depends on
        // that.
        return banDateStr;
    }

    /**
     * 番替期日(終了)を取得
     * 
     * @return 対象年月(終了)
     */
    private Date getBanDateEnd() {

        // The result stays null if neither the yearly nor the monthly radio is selected, or if the
        // monthly form has neither half chosen.
        Date banDateEnd = null;

        // Each call fetches the start date again from the servlet rather than reusing an earlier
        // value.
        Date strDate = getBanDateStr();

        // 年別集計選択時
        if (this.panel.rdoAgeDivision.isSelected()) {
            // 起算日の7年後-1日
            banDateEnd = DateUtil.addYear(strDate, 7);
            // The yearly form covers seven years. A start of April 1 in year Y moves to April 1 of
            // Y+7, and minus one day ends on March 31 of Y+7.
            banDateEnd = DateUtil.addDay(banDateEnd, -1);
        } else if (this.panel.rdoMonthlyDivision.isSelected()) {
            if (this.panel.rdoFirstHalfYear.isSelected()) {
                // 起算日の6ヶ月後-1日
                banDateEnd = DateUtil.addMonth(strDate, 6);

                // The first half covers six months. April 1 moves to October 1, and minus one day
                // ends on September 30.
                banDateEnd = DateUtil.addDay(banDateEnd, -1);

            } else if (this.panel.rdoSecondHalfYear.isSelected()) {
                // 起算日の1ヶ年後-1日
                banDateEnd = DateUtil.addYear(strDate, 1);
                // The second half ends one year from the start less a day. April 1 of Y gives
                // March 31 of Y+1, so the window still begins at the start month.
                banDateEnd = DateUtil.addDay(banDateEnd, -1);
            }
        }
        // The start date is not returned from here. Callers get it with their own call to
        // getBanDateStr.
        return banDateEnd;

    }

    /**
     * プレビューボタン
     */
    public void doPreview() {
        // Any exception while building or downloading is passed to errorHandler with the
        // exception.
        try {
            // ダウンロード確認メッセージ
            if (!showConfirmMessage(panel, "Q00011")) {
                // If the user declines Q00011, nothing is queued and no request is made.
                return;
            }
            // サーブレットに送るパラメータ
            // 検索条件の設定(Dto)
            outputParam(PREVIEW_BUTTON);

            // The program ID goes with the request so the servlet can tell which screen is
            // calling.
            super.addSendValues("PrgID", PROGRAM_ID);

            // Only the year of the target month is sent. The start month comes separately through
            // the DTO's date window.
            super.addSendValues("ObjectYear", DateUtil.toYString(panel.ctrlObjectYear.getValue()));

            // 出力形式(年別・月別)
            if (panel.rdoAgeDivision.isSelected()) {
                // The yearly form sends "0" and no AccountPeriod value.
                super.addSendValues("OutputForm", OUTPUTFORM_YEAR);
            } else if (panel.rdoMonthlyDivision.isSelected()) {
                // The monthly form sends "1" and then adds the half-year choice.
                super.addSendValues("OutputForm", OutputForm_MONTH);

                // 計算期間(前期・後期)
                if (panel.rdoFirstHalfYear.isSelected()) {
                    // "0" is sent for the first half and "1" for the second. If neither is
                    // selected, AccountPeriod is not added.
                    super.addSendValues("AccountPeriod", ACCOUNTPERIOD_FIRST);
                } else if (panel.rdoSecondHalfYear.isSelected()) {
                    super.addSendValues("AccountPeriod", ACCOUNTPERIOD_SECOND);
                }
            }

            // These values are read from the fields that outputParam just set, so this must come
            // after outputParam.
            super.addSendValues("Sort1", strSort1);

            super.addSendValues("Sort2", strSort2);

            super.addSendValues("Sort3", strSort3);

            // The labels may still hold values from an earlier output when that output chose a
            // category for a slot and this one did not.
            super.addSendValues("SortNm1", strSortNm1);

            super.addSendValues("SortNm2", strSortNm2);

            super.addSendValues("SortNm3", strSortNm3);

            // 処理の分岐Flgの設定
            this.addSendValues("flag", "priview");

            // "flag" is set last, after the date helpers have used it for their own requests, so
            // it ends as "priview", the exact string this branch sends.
            download(panel, TARGET_SERVLET);

        } catch (Exception e) {

            // エラーメッセージ
            errorHandler(panel, e);
        }
    }

    /**
     * ダウンロードボタン
     */
    public void doExcel() {
        // This handler follows the same flow as doPreview. It differs only in the button passed to
        // outputParam and the flag value.
        try {
            // ダウンロード確認メッセージ
            if (!showConfirmMessage(panel, "Q00011")) {
                // If the user declines the confirmation, nothing is queued.
                return;
            }
            // サーブレットに送るパラメータ
            // 検索条件の設定(Dto)
            outputParam(EXCEL_BUTTON);

            // The program ID, target year, output form, period and sort values are sent exactly as
            // in the preview.
            super.addSendValues("PrgID", PROGRAM_ID);

            super.addSendValues("ObjectYear", DateUtil.toYString(panel.ctrlObjectYear.getValue()));

            // 出力形式(年別・月別)
            if (panel.rdoAgeDivision.isSelected()) {
                super.addSendValues("OutputForm", OUTPUTFORM_YEAR);
            } else if (panel.rdoMonthlyDivision.isSelected()) {
                super.addSendValues("OutputForm", OutputForm_MONTH);

                // 計算期間(前期・後期)
                if (panel.rdoFirstHalfYear.isSelected()) {
                    super.addSendValues("AccountPeriod", ACCOUNTPERIOD_FIRST);
                } else if (panel.rdoSecondHalfYear.isSelected()) {
                    super.addSendValues("AccountPeriod", ACCOUNTPERIOD_SECOND);
                }
            }

            super.addSendValues("Sort1", strSort1);

            super.addSendValues("Sort2", strSort2);

            super.addSendValues("Sort3", strSort3);

            super.addSendValues("SortNm1", strSortNm1);

            super.addSendValues("SortNm2", strSortNm2);

            super.addSendValues("SortNm3", strSortNm3);

            // 処理の分岐Flgの設定
            this.addSendValues("flag", "excel");

            // "flag" ends as "excel", replacing the "BanDateStr" value set by the date requests
            // inside outputParam.
            download(panel, TARGET_SERVLET);

        } catch (Exception e) {

            // エラーメッセージ
            errorHandler(panel, e);
        }
    }

    /**
     * The panel created in the constructor is returned, so the base class and the framework work
     * on that same instance.
     */
    @Override
    public TPanelBusiness getPanel() {
        return panel;
    }
}
