/*
 * Controls the slip date range panel. On construction it sets both dates to the current date. On a
 * button click it validates the range, asks for confirmation, and sends the company code, both
 * dates and the process flag to a servlet. The panel is created in a field initializer with this
 * controller, so it already exists when the constructor body calls initPanel. Validation stops at
 * the first failing rule and puts focus back into the date field concerned.
 */
package jp.co.zaltefen.trans.account.gl.ui;

import java.util.Date;
import java.util.Map;
import java.util.TreeMap;

import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;

// ======================================================== 
// <P>タイトル : 削除伝票一覧表パネルコントローラ</P> 
// ======================================================== 
public class GL6050DeleteSlipListPanelCtrl extends TPanelCtrlBase {

    /** パネルへの参照 */
    protected GL6050DeleteSlipListPanel panel = new GL6050DeleteSlipListPanel(this);

    /** サーブレット名 */
    private static final String TARGET_SERVLET = "GL6050DeleteSlipListServlet";

    /** 処理フラグ(プレビュー) */
    static final String PROCESS_FLG_PREVIEW = "preview";

    /** 処理フラグ(Excelダウンロード) */
    static final String PROCESS_FLG_EXCEL = "excel";

    /** フラグ */
    private static final String PROCESS_FLAG = "flag";

    /** 終了伝票日付キー */
    private static final String END_SLIP_DATE = "EndSlipDate";

    /** 開始伝票日付キー */
    private static final String BEGIN_SLIP_DATE = "BeginSlipDate";

    /** 会社コード */
    private static final String KAI_CODE = "KaiCode";

    /**
     * コンストラクタ
     */
    public GL6050DeleteSlipListPanelCtrl() {
        try {
            initPanel();
        } catch (Exception e) {
            // Any exception during setup is reported against the panel's parent frame rather than
            // thrown, so construction still completes.
            errorHandler(panel.getParentFrame(), e, "E00010");
        }
    }

    /**
     * 初期化処理
     */
    protected void initPanel() {
        Date dtSysDate = Util.getCurrentDate();

        panel.dtBeginSlipDate.setValue(dtSysDate);
        panel.dtEndSlipDate.setValue(dtSysDate);
    }

    /**
     * @see jp.co.zaltefen.trans.common.client.TPanelCtrlBase#getPanel()
     */
    public TPanelBusiness getPanel() {
        return this.panel;
    }

    /**
     * OutPut<br>
     * 
     * @param flag 処理フラグ
     */
    protected void output(String flag) {
        // A failed check or a declined confirmation returns here, and nothing is sent.
        if (!checkPanel()) {
            return;
        }

        if (!this.showConfirmMessage(this.panel.getParentFrame(), "Q00011")) {
            return;
        }

        // サーブレット接続
        final Map param = getDownloadParams(flag);

        // The parameter map and the panel go to downloadAsync with the servlet name from
        // TARGET_SERVLET.
        downloadAsync(panel, TARGET_SERVLET, param);
    }

    /**
     * チェック処理
     * 
     * @return boolean
     */
    protected boolean checkPanel() {
        if (panel.dtBeginSlipDate.getValue() == null) {
            super.showMessage(panel, "W00034", "C00599");
            panel.dtBeginSlipDate.requestTextFocus();
            return false;
        }

        if (panel.dtEndSlipDate.getValue() == null) {
            super.showMessage(panel, "W00034", "C00599");
            panel.dtEndSlipDate.requestTextFocus();
            return false;
        }

        // 入力された日付が逆転のチェック
        if (panel.dtBeginSlipDate.getValue() != null && panel.dtEndSlipDate.getValue() != null) {
            // Reached only when both dates are present. When isSmallerThenByYMD returns false for
            // start against end, the range is rejected and focus goes back to the start date.
            if (!Util.isSmallerThenByYMD(panel.dtBeginSlipDate.getValue(), panel.dtEndSlipDate.getValue())) {
                super.showMessage(panel, "W00035", "C00599");
                panel.dtBeginSlipDate.requestTextFocus();
                return false;
            }
        }

        return true;
    }

    /**
     * サーブレットに渡すMapの作成
     * 
     * @param strProcessFlg 処理フラグ
     * @return Map
     */
    protected Map getDownloadParams(String strProcessFlg) {
        // A TreeMap keeps keys in String order, so the map iterates BeginSlipDate, EndSlipDate,
        // KaiCode, flag, because uppercase letters sort before lowercase.
        Map<String, String> param = new TreeMap<String, String>();

        param.put(KAI_CODE, getLoginUserCompanyCode());

        Date dtBeginSlipDate = panel.getDtBeginSlipDate();
        // Dates go out as strings made by DateUtil.toYMDString; on the output path checkPanel has
        // already rejected nulls.
        param.put(BEGIN_SLIP_DATE, DateUtil.toYMDString(dtBeginSlipDate));

        Date dtEndSlipDate = panel.getDtEndSlipDate();
        param.put(END_SLIP_DATE, DateUtil.toYMDString(dtEndSlipDate));

        param.put(PROCESS_FLAG, strProcessFlg);

        return param;
    }
}
