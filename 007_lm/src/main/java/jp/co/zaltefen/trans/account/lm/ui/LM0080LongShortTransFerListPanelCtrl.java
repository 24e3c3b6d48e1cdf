/*
 * Runs the loan long/short transfer list screen. It builds the panel, asks the server for the
 * starting processing month, checks the three management-code range filters, and sends either a
 * report or an Excel request to one servlet. The constructor creates the panel and then calls
 * doInit, which posts flag "init" and fills the panel's year/month field from the returned
 * CuttoffDate. outptReport and outptExcel follow the same steps: checkDialog, a confirmation, then
 * the flag, program id and a LoanParam built by outputParam, and finally download. outputParam
 * reads the panel's date and filter combos on every call and rewrites the three sort fields, so
 * they hold only the latest request's choices.
 */
package jp.co.zaltefen.trans.account.lm.ui;

import java.util.Date;
import java.util.Map;

import jp.co.zaltefen.trans.account.lm.entity.LM_LOAN_HDR;
import jp.co.zaltefen.trans.account.lm.entity.LoanParam;
import jp.co.zaltefen.trans.common.client.TClientLoginInfo;
import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 画面機能クラス
 */
public class LM0080LongShortTransFerListPanelCtrl extends TPanelCtrlBase {

    // 画面パネル
    protected LM0080LongShortTransFerListPanel panel;

    // 件数
    protected int rowCount = 0;

    // ------------------------区分値のデフォルト----------------------
    protected Map classKbnMap;

    /** プログラムコード */
    private static final String PROGRAM_ID = "LM0080";

    /** コントローラ */
    private static final String TRAGET_SERVLET = "LM0080LongShortTransFerListServlet";

    // 並べ替え順
    private String strSort1 = null;
    /**
     * strSort1 to strSort3 hold the sort column for filter slots one to three. They live on the
     * controller between requests, which is why outputParam clears them before refilling.
     */
    private String strSort2 = null;
    private String strSort3 = null;
    // 処理年月
    private Date transactionDate;

    /**
     * コンストラクタ
     */
    public LM0080LongShortTransFerListPanelCtrl() {
        // The panel is created before doInit because doInit writes into panel.dtObjectYear and
        // passes the panel to errorHandler.
        this.panel = new LM0080LongShortTransFerListPanel(this);
        try {
            // An exception that escapes initialization is reported on the panel with message
            // E00010, and the controller is still constructed.
            doInit();
        } catch (Exception ex) {
            errorHandler(this.panel, ex, "E00010");
        }
    }

    /**
     * 初期化処理
     */
    protected void doInit() {
        // The init exchange sends only flag "init" to the same servlet the report and Excel
        // requests use; the reply map is read for CuttoffDate.
        try {
            // flagを設定する
            addSendValues("flag", "init");

            // 画面情報を送信する
            if (!request(TRAGET_SERVLET)) {
                errorHandler(this.panel);
            }

            // サーバーと情報交換する
            Map<String, String> map = getResult();
            // 値がある場合
            if (!map.isEmpty()) {
                // CuttoffDate is parsed as a year-month value, and the processing month is the
                // month after it. A cutoff in month M opens the screen on month M+1.
                Date cuttoffDate = DateUtil.toYMDate(map.get("CuttoffDate"));
                this.transactionDate = DateUtil.addMonth(cuttoffDate, 1);
                // The same month is shown on the panel. outputParam later reads the panel field,
                // not transactionDate, so if the user changes the field, the requested period
                // changes with it.
                this.panel.dtObjectYear.setValue(transactionDate);
            }else {
                // 月締めテーブルにデータが存在しない場合
                errorHandler(this.panel, "E00009");
            }
        } catch (Exception e) {
            // エラーが発生しました。
            errorHandler(this.panel, "E00009");
        }

    }

    // 画面パネルを取得する。
    public TPanelBusiness getPanel() {
        // Returns the panel instance created in the constructor.
        return this.panel;
    }

    /**
     * 長短移動リストを作成する
     *
     */
    void outptReport() {
        // Follows the same sequence as outptExcel; the only difference is the flag value "report".
        try {
            // 画面で項目チェックを行う。
            if (!checkDialog()) {
                // 入力チェックエラーの場合
                return;
            }

            // 確認メッセージ
            boolean ok = showConfirmMessage(panel.getParentFrame(), "Q00011");
            // The send values are added only after validation and confirmation both succeed, so a
            // refusal returns before anything is added for the servlet.
            if (!ok) {
                return; // NO
            }

            // パラメータを作る
            // flagを設定する
            super.addSendValues("flag", "report");

            // PG_NOを設定する
            super.addSendValues("prgID", PROGRAM_ID);

            // パラメータのDTOを連れて行く
            this.addSendDto(outputParam());

            // サーバーと交信
            download(panel, TRAGET_SERVLET);

        } catch (Exception e) {
            // Any exception raised while building the parameters or downloading, including one
            // thrown inside outputParam, is shown against the parent frame with E00009.
            errorHandler(panel.getParentFrame(), e, "E00009"); // エラーが発生しました。
        }
    }

    /**
     * Excel出力
     */
    void outptExcel() {
        // Same steps as outptReport, except that the flag sent is "excel".
        try {
            // 画面で項目チェックを行う。
            if (!checkDialog()) {
                // 入力チェックエラーの場合
                return;
            }

            // 確認メッセージ
            boolean ok = showConfirmMessage(panel.getParentFrame(), "Q00011");
            // Choosing no in the Q00011 confirmation ends the request with no message and no
            // server call.
            if (!ok) {
                return; // NO
            }

            // パラメータを作る
            // flagを設定する
            super.addSendValues("flag", "excel");

            // PG_NOを設定する
            super.addSendValues("prgID", PROGRAM_ID);

            // パラメータのDTOを連れて行く
            this.addSendDto(outputParam());

            // サーバーと交信
            download(panel, TRAGET_SERVLET);

        } catch (Exception e) {
            // Failures here are reported exactly as in outptReport, with E00009 on the parent
            // frame.
            errorHandler(panel.getParentFrame(), e, "E00009"); // エラーが発生しました。
        }
    }

    /**
     * 画面で項目チェックを行う。
     *
     * @return true：チェックＯＫ、false：チェックＮＧ
     */
    protected boolean checkDialog() {
        // 開始コードと終了コードが逆転しているかチェック
        if (this.panel.ctrlManagement.getTmanagementOption1().getSelectIndex() != 0) {
            // An option left at select index 0 is not checked. Otherwise Util.isSmallerThen(begin,
            // end) must return true, and a false result shows W00036 with the combo's selected
            // objects as the message argument.
            if (!Util.isSmallerThen(this.panel.ctrlManagement.getTmanagementOption1().getBeginManagementCode(),
                    this.panel.ctrlManagement.getTmanagementOption1().getEndManagementCode())) {
                // エラーメッセージを出力して、開始条件にフォーカスする。
                super.showMessage(this.panel, "W00036", this.panel.ctrlManagement.getTmanagementOption1().comboManagemetList
                        .getSelectedObjects());
                // Focus moves to the begin field and false is returned at once, so only the first
                // failing option of the three is reported.
                this.panel.ctrlManagement.getTmanagementOption1().getBeginField().requestTextFocus();
                return false;
            }
        }

        // Same rule for the second option. It runs only when the first option passed or was
        // skipped.
        if (this.panel.ctrlManagement.getTmanagementOption2().getSelectIndex() != 0) {
            if (!Util.isSmallerThen(this.panel.ctrlManagement.getTmanagementOption2().getBeginManagementCode(),
                    this.panel.ctrlManagement.getTmanagementOption2().getEndManagementCode())) {
                // エラーメッセージを出力して、開始条件にフォーカスする。
                super.showMessage(this.panel, "W00036", this.panel.ctrlManagement.getTmanagementOption2().comboManagemetList
                        .getSelectedObjects());
                this.panel.ctrlManagement.getTmanagementOption2().getBeginField().requestTextFocus();
                return false;
            }
        }

        // Same rule for the third option, reached only after the first two passed or were skipped.
        if (this.panel.ctrlManagement.getTmanagementOption3().getSelectIndex() != 0) {
            if (!Util.isSmallerThen(this.panel.ctrlManagement.getTmanagementOption3().getBeginManagementCode(),
                    this.panel.ctrlManagement.getTmanagementOption3().getEndManagementCode())) {
                // エラーメッセージを出力して、開始条件にフォーカスする。
                super.showMessage(this.panel, "W00036", this.panel.ctrlManagement.getTmanagementOption3().comboManagemetList
                        .getSelectedObjects());
                this.panel.ctrlManagement.getTmanagementOption3().getBeginField().requestTextFocus();
                return false;
            }
        }

        // True only when every option with a non-zero select index passed its range check.
        return true;
    }

    /**
     * Builds the LoanParam sent with report and Excel requests from the panel's current date and
     * filter choices. For a selected month M, the start is DateUtil.getFirstDate of M+1 and the
     * end is DateUtil.getLastDate of M+12, covering the twelve months that follow M.
     */
    private LoanParam outputParam() {
        LoanParam loanParam = new LoanParam();
        // The capital division (LM_LOAN_HDR.CAPITAL_KBN_PRINCIPAL), the output division (1) and
        // the term division (1) are fixed and do not depend on the screen.
        loanParam.setLMH_CAPITAL_KBN(LM_LOAN_HDR.CAPITAL_KBN_PRINCIPAL);

        // レポート種類
        loanParam.setLMD_OUT_KBN(1);

        // 起算年
        Date datStr = DateUtil.addMonth(panel.dtObjectYear.getValue(), 1);
        // 起算年月日
        Date strDate = DateUtil.getFirstDate(datStr);
        loanParam.setLMD_BNK_DATE_STR(strDate);
        // 終算年
        Date datEnd = DateUtil.addMonth(panel.dtObjectYear.getValue(), 12);
        // 終算年月日
        Date endDate = DateUtil.getLastDate(datEnd);
        loanParam.setLMD_BNK_DATE_END(endDate);

        // コード区分の名称
        String[] knrName = TClientLoginInfo.getInstance().getCompanyInfo().getManageDivNames();
        // 経過期間により移動
        loanParam.setTermKbn(1);

        // 並べ替え順　1，２，３
        strSort1 = "";
        // All three sort slots start empty. A slot whose combo shows none of the eight categories
        // below keeps "" as its sort.
        strSort2 = "";
        strSort3 = "";

        // 取引先
        if (panel.ctrlManagement.getTmanagementOption1().comboManagemetList.getSelectedItem().equals(getWord("C02690"))) {
            // Each category block tests option 1, then 2, then 3 with else-if, so only the first
            // option showing that category supplies its begin/end codes (passed through
            // Util.avoidNull). The option that matched decides which sort slot gets the column
            // name. Here option 1 shows the customer label from getWord("C02690"), so sort1
            // becomes LMH_TRI_CODE.
            loanParam.setLMH_TRI_CODE_STR(Util.avoidNull(panel.ctrlManagement.getTmanagementOption1()
                .getBeginManagementCode()));
            loanParam.setLMH_TRI_CODE_END(Util.avoidNull(panel.ctrlManagement.getTmanagementOption1()
                .getEndManagementCode()));
            strSort1 = "LMH_TRI_CODE";
        } else if (panel.ctrlManagement.getTmanagementOption2().comboManagemetList.getSelectedItem()
            .equals(getWord("C02690"))) {
            // Option 2 is used for the customer range only when option 1 did not show that label;
            // it fills sort slot 2.
            loanParam.setLMH_TRI_CODE_STR(Util.avoidNull(panel.ctrlManagement.getTmanagementOption2()
                .getBeginManagementCode()));
            loanParam.setLMH_TRI_CODE_END(Util.avoidNull(panel.ctrlManagement.getTmanagementOption2()
                .getEndManagementCode()));
            strSort2 = "LMH_TRI_CODE";
        } else if (panel.ctrlManagement.getTmanagementOption3().comboManagemetList.getSelectedItem()
            .equals(getWord("C02690"))) {
            loanParam.setLMH_TRI_CODE_STR(Util.avoidNull(panel.ctrlManagement.getTmanagementOption3()
                .getBeginManagementCode()));
            loanParam.setLMH_TRI_CODE_END(Util.avoidNull(panel.ctrlManagement.getTmanagementOption3()
                .getEndManagementCode()));
            strSort3 = "LMH_TRI_CODE";
        }

        // 用途
        if (panel.ctrlManagement.getTmanagementOption1().comboManagemetList.getSelectedItem().equals(getWord("C00533"))) {
            // The use category, labelled by getWord("C00533"), follows the same order and fills
            // the LMH_USE_CODE range and sort column.
            loanParam.setLMH_USE_CODE_STR(Util.avoidNull(panel.ctrlManagement.getTmanagementOption1().getBeginManagementCode()));
            loanParam.setLMH_USE_CODE_END(Util.avoidNull(panel.ctrlManagement.getTmanagementOption1()
                .getEndManagementCode()));
            strSort1 = "LMH_USE_CODE";
        } else if (panel.ctrlManagement.getTmanagementOption2().comboManagemetList.getSelectedItem()
            .equals(getWord("C00533"))) {
            loanParam.setLMH_USE_CODE_STR(Util.avoidNull(panel.ctrlManagement.getTmanagementOption2().getBeginManagementCode()));
            loanParam.setLMH_USE_CODE_END(Util.avoidNull(panel.ctrlManagement.getTmanagementOption2()
                .getEndManagementCode()));
            strSort2 = "LMH_USE_CODE";
        } else if (panel.ctrlManagement.getTmanagementOption3().comboManagemetList.getSelectedItem()
            .equals(getWord("C00533"))) {
            loanParam.setLMH_USE_CODE_STR(Util.avoidNull(panel.ctrlManagement.getTmanagementOption3().getBeginManagementCode()));
            loanParam.setLMH_USE_CODE_END(Util.avoidNull(panel.ctrlManagement.getTmanagementOption3()
                .getEndManagementCode()));
            strSort3 = "LMH_USE_CODE";
        }

        // コード区分１
        if (panel.ctrlManagement.getTmanagementOption1().comboManagemetList.getSelectedItem().equals(knrName[0])) {
            // knrName comes from the company info in the login data. Indexes 0 through 5 are
            // compared with the combo items, so the array needs at least six entries; otherwise an
            // ArrayIndexOutOfBoundsException ends the request through the caller's catch.
            loanParam.setLMH_KNR_CODE_1_STR(Util.avoidNull(panel.ctrlManagement.getTmanagementOption1()
                .getBeginManagementCode()));
            loanParam.setLMH_KNR_CODE_1_END(Util.avoidNull(panel.ctrlManagement.getTmanagementOption1()
                .getEndManagementCode()));
            strSort1 = "LMH_KNR_CODE_1";
        } else if (panel.ctrlManagement.getTmanagementOption2().comboManagemetList.getSelectedItem().equals(knrName[0])) {
            loanParam.setLMH_KNR_CODE_1_STR(Util.avoidNull(panel.ctrlManagement.getTmanagementOption2()
                .getBeginManagementCode()));
            loanParam.setLMH_KNR_CODE_1_END(Util.avoidNull(panel.ctrlManagement.getTmanagementOption2()
                .getEndManagementCode()));
            strSort2 = "LMH_KNR_CODE_1";
        } else if (panel.ctrlManagement.getTmanagementOption3().comboManagemetList.getSelectedItem().equals(knrName[0])) {
            loanParam.setLMH_KNR_CODE_1_STR(Util.avoidNull(panel.ctrlManagement.getTmanagementOption3()
                .getBeginManagementCode()));
            loanParam.setLMH_KNR_CODE_1_END(Util.avoidNull(panel.ctrlManagement.getTmanagementOption3()
                .getEndManagementCode()));
            strSort3 = "LMH_KNR_CODE_1";
        }

        // コード区分２
        if (panel.ctrlManagement.getTmanagementOption1().comboManagemetList.getSelectedItem().equals(knrName[1])) {
            // Code division 2 repeats the pattern with knrName[1] and the LMH_KNR_CODE_2 fields.
            loanParam.setLMH_KNR_CODE_2_STR(Util.avoidNull(panel.ctrlManagement.getTmanagementOption1()
                .getBeginManagementCode()));
            loanParam.setLMH_KNR_CODE_2_END(Util.avoidNull(panel.ctrlManagement.getTmanagementOption1()
                .getEndManagementCode()));
            strSort1 = "LMH_KNR_CODE_2";
        } else if (panel.ctrlManagement.getTmanagementOption2().comboManagemetList.getSelectedItem().equals(knrName[1])) {
            loanParam.setLMH_KNR_CODE_2_STR(Util.avoidNull(panel.ctrlManagement.getTmanagementOption2()
                .getBeginManagementCode()));
            loanParam.setLMH_KNR_CODE_2_END(Util.avoidNull(panel.ctrlManagement.getTmanagementOption2()
                .getEndManagementCode()));
            strSort2 = "LMH_KNR_CODE_2";
        } else if (panel.ctrlManagement.getTmanagementOption3().comboManagemetList.getSelectedItem().equals(knrName[1])) {
            loanParam.setLMH_KNR_CODE_2_STR(Util.avoidNull(panel.ctrlManagement.getTmanagementOption3()
                .getBeginManagementCode()));
            loanParam.setLMH_KNR_CODE_2_END(Util.avoidNull(panel.ctrlManagement.getTmanagementOption3()
                .getEndManagementCode()));
            strSort3 = "LMH_KNR_CODE_2";
        }

        // コード区分３
        if (panel.ctrlManagement.getTmanagementOption1().comboManagemetList.getSelectedItem().equals(knrName[2])) {
            // Code division 3 repeats the pattern with knrName[2] and the LMH_KNR_CODE_3 fields.
            loanParam.setLMH_KNR_CODE_3_STR(Util.avoidNull(panel.ctrlManagement.getTmanagementOption1()
                .getBeginManagementCode()));
            loanParam.setLMH_KNR_CODE_3_END(Util.avoidNull(panel.ctrlManagement.getTmanagementOption1()
                .getEndManagementCode()));
            strSort1 = "LMH_KNR_CODE_3";
        } else if (panel.ctrlManagement.getTmanagementOption2().comboManagemetList.getSelectedItem().equals(knrName[2])) {
            loanParam.setLMH_KNR_CODE_3_STR(Util.avoidNull(panel.ctrlManagement.getTmanagementOption2()
                .getBeginManagementCode()));
            loanParam.setLMH_KNR_CODE_3_END(Util.avoidNull(panel.ctrlManagement.getTmanagementOption2()
                .getEndManagementCode()));
            strSort2 = "LMH_KNR_CODE_3";
        } else if (panel.ctrlManagement.getTmanagementOption3().comboManagemetList.getSelectedItem().equals(knrName[2])) {
            loanParam.setLMH_KNR_CODE_3_STR(Util.avoidNull(panel.ctrlManagement.getTmanagementOption3()
                .getBeginManagementCode()));
            loanParam.setLMH_KNR_CODE_3_END(Util.avoidNull(panel.ctrlManagement.getTmanagementOption3()
                .getEndManagementCode()));
            strSort3 = "LMH_KNR_CODE_3";
        }

        // コード区分４
        if (panel.ctrlManagement.getTmanagementOption1().comboManagemetList.getSelectedItem().equals(knrName[3])) {
            // Code division 4 repeats the pattern with knrName[3] and the LMH_KNR_CODE_4 fields.
            loanParam.setLMH_KNR_CODE_4_STR(Util.avoidNull(panel.ctrlManagement.getTmanagementOption1()
                .getBeginManagementCode()));
            loanParam.setLMH_KNR_CODE_4_END(Util.avoidNull(panel.ctrlManagement.getTmanagementOption1()
                .getEndManagementCode()));
            strSort1 = "LMH_KNR_CODE_4";
        } else if (panel.ctrlManagement.getTmanagementOption2().comboManagemetList.getSelectedItem().equals(knrName[3])) {
            loanParam.setLMH_KNR_CODE_4_STR(Util.avoidNull(panel.ctrlManagement.getTmanagementOption2()
                .getBeginManagementCode()));
            loanParam.setLMH_KNR_CODE_4_END(Util.avoidNull(panel.ctrlManagement.getTmanagementOption2()
                .getEndManagementCode()));
            strSort2 = "LMH_KNR_CODE_4";
        } else if (panel.ctrlManagement.getTmanagementOption3().comboManagemetList.getSelectedItem().equals(knrName[3])) {
            loanParam.setLMH_KNR_CODE_4_STR(Util.avoidNull(panel.ctrlManagement.getTmanagementOption3()
                .getBeginManagementCode()));
            loanParam.setLMH_KNR_CODE_4_END(Util.avoidNull(panel.ctrlManagement.getTmanagementOption3()
                .getEndManagementCode()));
            strSort3 = "LMH_KNR_CODE_4";
        }

        // コード区分５
        if (panel.ctrlManagement.getTmanagementOption1().comboManagemetList.getSelectedItem().equals(knrName[4])) {
            // Code division 5 repeats the pattern with knrName[4] and the LMH_KNR_CODE_5 fields.
            loanParam.setLMH_KNR_CODE_5_STR(Util.avoidNull(panel.ctrlManagement.getTmanagementOption1()
                .getBeginManagementCode()));
            loanParam.setLMH_KNR_CODE_5_END(Util.avoidNull(panel.ctrlManagement.getTmanagementOption1()
                .getEndManagementCode()));
            strSort1 = "LMH_KNR_CODE_5";
        } else if (panel.ctrlManagement.getTmanagementOption2().comboManagemetList.getSelectedItem().equals(knrName[4])) {
            loanParam.setLMH_KNR_CODE_5_STR(Util.avoidNull(panel.ctrlManagement.getTmanagementOption2()
                .getBeginManagementCode()));
            loanParam.setLMH_KNR_CODE_5_END(Util.avoidNull(panel.ctrlManagement.getTmanagementOption2()
                .getEndManagementCode()));
            strSort2 = "LMH_KNR_CODE_5";
        } else if (panel.ctrlManagement.getTmanagementOption3().comboManagemetList.getSelectedItem().equals(knrName[4])) {
            loanParam.setLMH_KNR_CODE_5_STR(Util.avoidNull(panel.ctrlManagement.getTmanagementOption3()
                .getBeginManagementCode()));
            loanParam.setLMH_KNR_CODE_5_END(Util.avoidNull(panel.ctrlManagement.getTmanagementOption3()
                .getEndManagementCode()));
            strSort3 = "LMH_KNR_CODE_5";
        }

        // コード区分６
        if (panel.ctrlManagement.getTmanagementOption1().comboManagemetList.getSelectedItem().equals(knrName[5])) {
            // Code division 6 repeats the pattern with knrName[5] and the LMH_KNR_CODE_6 fields.
            loanParam.setLMH_KNR_CODE_6_STR(Util.avoidNull(panel.ctrlManagement.getTmanagementOption1()
                .getBeginManagementCode()));
            loanParam.setLMH_KNR_CODE_6_END(Util.avoidNull(panel.ctrlManagement.getTmanagementOption1()
                .getEndManagementCode()));
            strSort1 = "LMH_KNR_CODE_6";
        } else if (panel.ctrlManagement.getTmanagementOption2().comboManagemetList.getSelectedItem().equals(knrName[5])) {
            loanParam.setLMH_KNR_CODE_6_STR(Util.avoidNull(panel.ctrlManagement.getTmanagementOption2()
                .getBeginManagementCode()));
            loanParam.setLMH_KNR_CODE_6_END(Util.avoidNull(panel.ctrlManagement.getTmanagementOption2()
                .getEndManagementCode()));
            strSort2 = "LMH_KNR_CODE_6";
        } else if (panel.ctrlManagement.getTmanagementOption3().comboManagemetList.getSelectedItem().equals(knrName[5])) {
            loanParam.setLMH_KNR_CODE_6_STR(Util.avoidNull(panel.ctrlManagement.getTmanagementOption3()
                .getBeginManagementCode()));
            loanParam.setLMH_KNR_CODE_6_END(Util.avoidNull(panel.ctrlManagement.getTmanagementOption3()
                .getEndManagementCode()));
            strSort3 = "LMH_KNR_CODE_6";
        }

        // 移動基準日
        loanParam.setTermDate(DateUtil.toYMDDate(DateUtil.getLastDate(panel.dtObjectYear.getCalendar().getValue())));
        // The term date was taken from the last day of the selected month itself, one month before
        // the range start, and converted by DateUtil.toYMDDate. For the sorts: if option 1 shows
        // the use category and option 2 shows knrName[0], then sort1 is LMH_USE_CODE, sort2 is
        // LMH_KNR_CODE_1 and sort3 stays "".
        loanParam.setSort1(strSort1);
        loanParam.setSort2(strSort2);
        loanParam.setSort3(strSort3);

        // Range fields for categories that no option showed are never set on the returned object;
        // only the matched categories carry begin and end codes.
        return loanParam;
    }
}
