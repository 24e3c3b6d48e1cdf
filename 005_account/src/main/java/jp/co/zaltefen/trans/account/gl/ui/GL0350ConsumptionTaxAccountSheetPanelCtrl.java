/*
 * Drives the ledger request screen. The constructor builds the panel, asks the servlet for an
 * initial control month, and fills both calendars from it. On a button press the panel calls
 * checkPanel, and on success preview or outputExcel. Both of those confirm with the user and send
 * the getUrlParam map to the same servlet, differing only in FLAG. checkPanel requires both months
 * to be present, ordered as Util.isSmallerThenByYMD judges, at most 12 months apart counted
 * inclusively, and within one fiscal year.
 */
package jp.co.zaltefen.trans.account.gl.ui;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Map;
import java.util.TreeMap;

import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.client.util.ClientUtil;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 消費税元帳パネルコントローラ
 */
public class GL0350ConsumptionTaxAccountSheetPanelCtrl extends TPanelCtrlBase {

    /** コンポーネント */
    private GL0350ConsumptionTaxAccountSheetPanel panel;

    /** サーブレットのID */
    private static final String TRAGET_SERVLET = "GL0350ConsumptionTaxAccountSheetServlet";

    /** フラグ字段Key値 */
    private static final String FLAG = "FLAG";

    /** フラグ：preview */
    private static final String PROCESS_FLG_PREVIEW = "preview";

    /** フラグ：excel */
    private static final String PROCESS_FLG_EXCEL = "excel";

    /**
     * コンストラクタ
     */
    public GL0350ConsumptionTaxAccountSheetPanelCtrl() {

        // 画面コンポーネント
        panel = new GL0350ConsumptionTaxAccountSheetPanel(this);
        // Any failure in the init request, or in parsing its result, is reported with E00010, and
        // the remaining setup steps are skipped.
        try {
            // 画面発送値の発送字段を設定する
            super.addSendValues(KAI_CODE, getLoginUserCompanyCode());

            // 画面初期化サブミット必ずparamの<type="init">にする
            super.addSendValues(FLAG, "init");
            // The init request carries only the company code and FLAG=init. Its answer is read
            // back with getResult.
            super.request(TRAGET_SERVLET);

            // 処理結果の字段
            Map simCtlDateMap = getResult();

            // SIMCTL must begin with a four-digit year and a two-digit month: for example,
            // "202404" becomes 2024/04/01 below. A value shorter than six characters makes
            // substring throw, and the catch reports it.
            String strSimCtlDate = Util.avoidNull(simCtlDateMap.get("SIMCTL"));

            // 対象年月初期表示(開始)
            Date dtSimCtlDate = DateUtil.toYMDDate(strSimCtlDate.substring(0, 4) + "/"
                    + strSimCtlDate.substring(4, 6) + "/01");
            // The end month is derived from this same start date by DateUtil.addYear with 1, then
            // DateUtil.addMonth with -1.
            panel.dtBeginObjectYears.setValue(dtSimCtlDate);
            // 対象年月初期表示(終了)
            panel.dtEndObjectYears.setValue(DateUtil.addMonth(DateUtil.addYear(dtSimCtlDate, 1), -1));
            // Focus is set only after both calendars hold values.
            panel.initFocus();
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00010");
        }
    }

    /**
     * パネル
     * 
     * @return panel
     */
    public TPanelBusiness getPanel() {
        return panel;
    }

    /**
     * 画面情報を送信用Mapに変換
     * 
     * @param strProcessFlg 処理区分
     * @return Map
     */
    private Map getUrlParam(String strProcessFlg) {
        String strKaiCode = getLoginUserCompanyCode();

        // When called from the panel buttons, checkPanel has already rejected empty dates.
        String strTaiYmStr = DateUtil.toYMString(panel.dtBeginObjectYears.getValue());

        String strTaiYmEnd = DateUtil.toYMString(panel.dtEndObjectYears.getValue());

        String strApproval = panel.getApprovalChecked() ? "1" : "0";

        String strEntry = panel.getEntryChecked() ? "1" : "0";

        // The checkbox pair becomes one code. For example, entry unchecked and approval checked
        // gives "0" and "1", which selects CHECK_KESI_2.
        String strKesi = "";
        if ("0".equals(strEntry)) {
            strKesi = "0".equals(strApproval) ? CHECK_KESI_0 : CHECK_KESI_2;
        } else {
            strKesi = "0".equals(strApproval) ? CHECK_KESI_1 : CHECK_KESI_3;
        }
        // A TreeMap keeps the request keys in sorted order.
        Map param = new TreeMap();

        param.put(KAI_CODE, strKaiCode);

        param.put(TAI_YM_STR, strTaiYmStr);

        param.put(TAI_YM_END, strTaiYmEnd);

        param.put(KESI, strKesi);

        // FLAG is the only entry that differs between preview and Excel requests.
        param.put(FLAG, strProcessFlg);

        return param;
    }

    /**
     * [画面制御] エクセル出力 業務処理
     */
    public void outputExcel() {
        try {

            // Declining the confirmation returns without sending anything to the servlet.
            if (!showConfirmMessage(panel.getParentFrame(), "Q00011")) {
                return;
            }

            downloadAsync(panel, TRAGET_SERVLET, getUrlParam(PROCESS_FLG_EXCEL));

        } catch (Exception e) {
            // Exceptions from building the parameters or starting the download are reported with
            // E00009.
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

    /**
     * [画面制御] プレビュー 業務処理
     */
    public void preview() {
        try {

            // Uses the same confirmation as Excel output, so the user is asked before every
            // request.
            if (!showConfirmMessage(panel.getParentFrame(), "Q00011")) {
                return;
            }

            downloadAsync(panel, TRAGET_SERVLET, getUrlParam(PROCESS_FLG_PREVIEW));

        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

    /**
     * [画面制御] 入力項目チェック
     * 
     * @return true:エラー無し
     */
    protected boolean checkPanel() {
        Date beginDate = panel.dtBeginObjectYears.getValue();
        Date endDate = panel.dtEndObjectYears.getValue();
        // Each failed check shows a message, moves focus to a calendar and returns false at once,
        // so only the first problem found is reported.
        if (panel.dtBeginObjectYears.getValue() == null) {

            super.showMessage(panel, "W00034", new Object[] { "C10398" });
            panel.dtBeginObjectYears.requestTextFocus();
            return false;
        }
        if (panel.dtEndObjectYears.getValue() == null) {

            super.showMessage(panel, "W00034", new Object[] { "C10399" });
            panel.dtEndObjectYears.requestTextFocus();
            return false;
        }
        if (panel.dtBeginObjectYears.getValue() != null && panel.dtEndObjectYears.getValue() != null) {
            if (!Util.isSmallerThenByYMD(panel.dtBeginObjectYears.getValue(), panel.dtEndObjectYears.getValue())) {
                super.showMessage(panel, "W00035", new Object[] { "C00606" });
                panel.dtBeginObjectYears.requestTextFocus();
                return false;
            }
        }
        // Checked only after the ordering test, so the count here is positive. For example, start
        // 2024/04 and end 2025/04 gives 13 and is rejected.
        int MonthNum = monthNumber(panel.dtBeginObjectYears.getValue(), panel.dtEndObjectYears.getValue());
        if (MonthNum > 12) {
            super.showMessage(panel, "W00082", new Object[] { "C00606" });
            panel.dtBeginObjectYears.requestTextFocus();
            return false;
        }
        // Months within the 12-month limit can still fall in two fiscal years as
        // ClientUtil.getFiscalYear computes them; that fails with W00082 and no argument.
        if (ClientUtil.getFiscalYear(beginDate) != ClientUtil.getFiscalYear(endDate)) {
            showMessage(panel, "W00082");
            panel.dtBeginObjectYears.requestTextFocus();
            return false;
        }
        return true;
    }

    /**
     * 開始日、終了日は二つの年月が月のベースで、その差を取得する。
     * 
     * @param start 開始日
     * @param end 終了日
     * @return start -end の中間月数
     */
    private static int monthNumber(Date start, Date end) {

        // Counts months inclusively. Calendar.MONTH is zero-based, but that cancels out in the
        // differences: start 2024/04 and end 2025/03 give (2 - 3 + 1) + 1 * 12 = 12, and equal
        // months give 1. An end before the start gives a negative count.
        int number = 1;

        GregorianCalendar calendar = new GregorianCalendar();

        calendar.setTime(start);

        int startMonth = calendar.get(Calendar.MONTH);

        int startYear = calendar.get(Calendar.YEAR);

        calendar.setTime(end);

        int endMonth = calendar.get(Calendar.MONTH);

        int endYear = calendar.get(Calendar.YEAR);

        if (endYear > startYear) {
            number = (endMonth - startMonth + 1) + (endYear - startYear) * 12;

        } else if (endYear < startYear) {
            number = -((startMonth - endMonth + 1) + (startYear - endYear) * 12);

        } else if (endYear == startYear) {
            if (endMonth >= startMonth) {
                number = endMonth - startMonth + 1;

            } else {
                number = -(startMonth - endMonth + 1);
            }
        }
        return number;
    }

    /** 会社コードキー値 */
    private static final String KAI_CODE = "KAICODE";

    /** 対象年月キー値(開始) */
    private static final String TAI_YM_STR = "TAIYMSTR";

    /** 対象年月キー値(終了) */
    private static final String TAI_YM_END = "TAIYMEND";

    /** 決裁キー値 */
    private static final String KESI = "KESI";

    /** 未チェック 値_0 */
    private static final String CHECK_KESI_0 = "0";

    /** 未決裁のみチェック済 値_1 */
    private static final String CHECK_KESI_1 = "1";

    /** 決裁のみチェック済 値_2 */
    private static final String CHECK_KESI_2 = "2";

    /** 未決裁+決裁チェック済 値_3 */
    private static final String CHECK_KESI_3 = "3";

}
